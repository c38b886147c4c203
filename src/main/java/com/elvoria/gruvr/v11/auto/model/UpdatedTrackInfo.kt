/*
 * Carries a track's title, artwork and artist as three non-null strings.
 */
package com.elvoria.gruvr.v11.auto.model

data class UpdatedTrackInfo(
    val title: String,
    val artwork: String,
    val artist: String
)
