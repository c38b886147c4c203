/*
 * The contract for the ad player that the SDK's caller supplies. Listeners are added and removed,
 * a video surface is set or cleared, and the view state is passed in. Listener reports errors,
 * playback, buffering, loading, track, size, metadata and volume changes; onSkipAd is its one
 * method with a default, empty body.
 */
package com.obleno.common

import android.view.Surface
import com.obleno.common.video.AdVideoState

/** The player that plays the ads; handed in by the SDK's caller. */
interface AdPlayer {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun setVideoSurface(surface: Surface)

    fun clearVideoSurface(surface: Surface)

    fun setVideoState(videoState: AdVideoState?)

    interface MetadataItem

    interface Listener {
        fun onError(error: String)
        fun onTrackChanged(trackIndex: Int)
        fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int)
        fun onBuffering()
        fun onBufferingFinished()
        fun onPlay()
        fun onPause()
        fun onResume()
        fun onEnded()
        fun onLoading(trackIndex: Int?)
        fun onLoadingFinished(trackIndex: Int?)
        fun onSkipAd(error: Error) {}
        fun onSeekToTrackEnd(trackIndex: Int)
        fun onMetadata(metadataList: MutableList<MetadataItem>)
        fun onVolumeChanged(volume: Float)
    }
}
