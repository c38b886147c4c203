/*
 * Holds the gruvr section of the configuration, whose only content is its native settings.
 */
package com.elvoria.gruvr.v11.auto.model.config

data class Gruvr(
    val native: Native
)
