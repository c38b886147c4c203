package com.elvoria.gruvr.v11.auto

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/**
 * A source of [MediaMetadataCompat] items that loads them once and tells listeners when it is
 * ready (true) or has failed (false).
 */
interface MusicSource : Iterable<MediaMetadataCompat> {

    suspend fun load()

    /**
     * Returns false when the action is kept for later; MusicService then detaches its result.
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    fun search(query: String, extras: Bundle): List<MediaMetadataCompat>
}
