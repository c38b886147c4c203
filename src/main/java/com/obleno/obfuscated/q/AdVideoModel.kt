/*
 * Holds the state of one ad video view and forwards its playback events. Plain fields take the ad
 * data, manager, surface and view state. Click-through, size and play state change only through
 * their methods, and the four video callbacks go straight to the Listener given at construction.
 */
package com.obleno.obfuscated.q

import android.view.Surface
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.video.AdVideoState

/** The model of one ad video view: keeps what VideoViewRegistry hands it and tells its view. */
class AdVideoModel(private val listener: Listener) {
    interface Listener {
        fun onVideoStarted()
        fun onVideoEnded()
        fun onVideoBufferingStart()
        fun onVideoBufferingEnd()
    }

    var adDataForModules: AdDataForModules? = null
    var adBaseManagerForModules: AdBaseManagerForModules? = null
    var videoSurface: Surface? = null
    var videoState: AdVideoState? = null
    var videoClickThrough: String? = null
        private set
    /**
     * Width and height stay zero until the first size change.
     */
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    /**
     * Keeps whatever state was last passed in; no order of transitions is enforced.
     */
    var playState = AdVideoPlayState.IDLE
        private set

    fun changeVideoClickThrough(url: String?) {
        videoClickThrough = url
    }

    fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun onVideoPlayStateChanged(state: AdVideoPlayState) {
        playState = state
    }

    fun onVideoStarted() = listener.onVideoStarted()

    fun onVideoEnded() = listener.onVideoEnded()

    fun onVideoBufferingStart() = listener.onVideoBufferingStart()

    fun onVideoBufferingEnd() = listener.onVideoBufferingEnd()
}
