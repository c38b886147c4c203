/*
 * Response wrapper holding the single track that ApiHelper.getStreamNowPlaying returns.
 */
package com.elvoria.gruvr.v11.auto.model

data class NowPlayingFeed(
    val now_playing: NowPlaying
)
