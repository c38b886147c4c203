/*
 * Holds the configuration's custom text, whose only content is its names.
 */
package com.elvoria.gruvr.v11.auto.model.config

data class CustomText(
    val names: Names
)
