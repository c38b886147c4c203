/*
 * Groups the gruvr, images and custom text sections of the configuration into one value.
 */
package com.elvoria.gruvr.v11.auto.model.config

data class Configs(
    val gruvr: com.elvoria.gruvr.v11.auto.model.config.Gruvr,
    val images: com.elvoria.gruvr.v11.auto.model.config.Images,
    val custom_text: CustomText
)
