package com.elvoria.gruvr.v11.auto

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/**
 * An abstract base class for [MusicSource] implementations.
 *
 * Implements [MusicSource.whenReady] and provides a simplified implementation of [search].
 */
abstract class AbstractMusicSource: MusicSource {
    override fun iterator(): Iterator<MediaMetadataCompat> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
    
    // Keeps track of the state of this [MusicSource] and which [Lambda] functions
    // should be used to handle the state changing.
    // States 1 and 2 are still loading; 3 means ready, 4 means failed.
    var state: Int = 1
        set(value) {
            // Only the terminal states 3 and 4 notify; the write happens inside the lock so a
            // concurrent whenReady sees either the old state and registers, or the new one and
            // runs at once.
            if (value == 3 || value == 4) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener ->
                        listener(state == 3)
                    }
                }
            } else {
                // Listeners stay registered after firing, so a later terminal state notifies them
                // again.
                field = value
            }
        }
    
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    // If the [MusicSource] is ready, then invoke the [Lambda] [performAction] and return true.
    // If not, add the [Lambda] to the list of actions to invoke and return false.
    override fun whenReady(performAction: (Boolean) -> Unit): Boolean = synchronized(onReadyListeners) {
        when (state) {
            // While loading, the action waits; it is added under the lock used by the setter.
            1, 2 -> {
                onReadyListeners += performAction
                false
            }
            else -> {
                // Any state other than 1 or 2 runs the action now; only 4 reports failure.
                performAction(state != 4)
                true
            }
        }
    }

    // Since the implementation of this class throws an error on calls to [MusicSource.iterator],
    // then the [search] function, which internally calls [MusicSource.iterator] must also be
    // overridden.
    override fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        return emptyList()
    }
}
