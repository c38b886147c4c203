/*
 * Current track of the live stream, which NowPlayingApi.fromData maps to a playable media entry.
 */
package com.elvoria.gruvr.v11.auto.model

data class NowPlaying(
    val album_name: String?,
    var album_art: String?,
    val artist: String,
    var stream_url: String,
    var length: String,
    var title: String?,
    val id: String,
    val seconds_left: Int
)
