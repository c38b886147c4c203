package com.elvoria.gruvr.v11.auto.model.config

/**
 * Keeps two logo strings, one for gruvr and one for the gruvr app icon.
 */
data class Logos(
    val gruvr: String,
    val gruvr_app_icon: String
)
