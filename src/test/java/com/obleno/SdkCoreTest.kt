/*
 * Runs plain JVM tests of the video view registry, aliased as R, of ModuleConfigResolver and of
 * PositionComparator. send wraps an event type and ad data with a manager whose video view id is 7
 * and whose player does nothing, and passes them to the registry. The registry keeps static state,
 * so it is cleared before each test.
 */
package com.obleno

import android.view.Surface
import com.ad.core.adBaseManager.AdEvent.Type
import com.ad.core.adBaseManager.AdEvent.Type.State.*
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.adFetcher.model.Ad
import com.ad.core.module.*
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.AdPlayer
import com.obleno.common.video.AdVideoState
import com.obleno.core.zc.ZCConfig
import com.obleno.core.zc.ZCManager
import com.obleno.obfuscated.q.AdVideoModel
import com.obleno.obfuscated.q.VideoViewRegistry as R
import com.obleno.obfuscated.util.PositionComparator
import com.obleno.sdk.ModuleConfigResolver
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test

class SdkCoreTest {
    private val calls = mutableListOf<String>()
    private val model = AdVideoModel(object : AdVideoModel.Listener {
        override fun onVideoStarted() { calls += "start" }
        override fun onVideoEnded() { calls += "end" }
        override fun onVideoBufferingStart() {}
        override fun onVideoBufferingEnd() {}
    })
    private val player = object : AdPlayer {
        override fun addListener(listener: AdPlayer.Listener) {}
        override fun removeListener(listener: AdPlayer.Listener) {}
        override fun setVideoSurface(surface: Surface) {}
        override fun clearVideoSurface(surface: Surface) {}
        override fun setVideoState(videoState: AdVideoState?) {}
    }
    private val manager = object : AdBaseManagerForModules {
        override val videoViewId: Int? = 7
        override val adPlayer: AdPlayer? = player
    }
    /**
     * A video ad 640 wide and 360 high, with a local click-through URL.
     */
    private val video = AdDataImpl(Ad.AdType.VIDEO, "http://127.0.0.1/click", 640, 360)

    private fun send(type: Type, ad: AdDataForModules? = video) = R.onEventReceived(ModuleEvent(type, ad, manager))

    @Before
    fun reset() {
        R.cleanup()
        R.videoViewIdPlayState.clear()
        R.videoViewIdToAdBaseManager.clear()
    }

    @Test
    fun modelRegisteredMidAdGetsIt() {
        // These events reach the registry before any model exists. Registering for view 7
        // afterwards is expected to pass on the stored ad data and the PLAYING state.
        send(DidStartPlaying)
        send(WillStartBuffering)
        send(DidFinishBuffering)
        R.registerVideoModel(7, model)
        assertEquals(listOf("http://127.0.0.1/click", 640, 360, AdVideoPlayState.PLAYING),
            listOf(model.videoClickThrough, model.videoWidth, model.videoHeight, model.playState))
    }

    @Test
    fun onlyVideoAdsReachTheModel() {
        R.registerVideoModel(7, model)
        send(DidStartPlaying)
        send(WillStartBuffering)
        send(DidFinishBuffering)
        assertEquals(AdVideoPlayState.PLAYING, model.playState)
        send(DidFinishPlaying)
        // An ad that is not an AdDataImpl video. It is kept for view 7, yet it leaves the model
        // cleared and IDLE, with no second start.
        val other = object : AdDataForModules {
            override val videoClickThroughUrlString: String? = "http://127.0.0.1/other"
            override val width: Int? = 1
            override val height: Int? = 1
        }
        send(DidStartPlaying, other)
        assertEquals(listOf("start", "end"), calls)
        assertSame(other, R.videoViewIdToAdData[7])
        assertNull(model.videoClickThrough)
        assertEquals(AdVideoPlayState.IDLE, model.playState)
    }

    @Test
    fun playerSizeReachesItsViewUntilAllAdsCompleted() {
        R.registerVideoModel(7, model)
        // Sizes are expected to reach the model from the first ad's setup on. After all ads
        // complete, a 1x1 change is ignored and 320 stays.
        send(FirstAdWillInitialize)
        R.onVideoSizeChanged(player, 320, 240)
        assertEquals(320 to 240, model.videoWidth to model.videoHeight)
        send(AllAdsCompleted)
        R.onVideoSizeChanged(player, 1, 1)
        assertEquals(320, model.videoWidth)
    }

    @Test
    fun moduleConfigFromZcOrDefault() {
        val own = object : ModuleLifecycleConfig {}
        val fallback = object : ModuleLifecycleConfig {}
        fun module(id: String) = object : ModuleLifecycle {
            override val moduleId = id
            override fun defaultConfiguration() = fallback
        }
        // The key m maps to a config, s maps to a plain string, and x is absent. Only m is
        // expected to resolve to its own config; s and x fall back to the default.
        ZCManager.zcConfig = ZCConfig(mapOf("m" to own, "s" to "text"))
        try {
            assertEquals(listOf(own, fallback, fallback), listOf("m", "s", "x").map { ModuleConfigResolver.INSTANCE(module(it)) })
        } finally {
            // The shared ZC config is restored even when an assertion fails.
            ZCManager.zcConfig = ZCConfig()
        }
    }

    @Test
    fun positionsSortByFireTimeNullFirst() {
        // A null fire time sorts first, then 0.5, then 2.0.
        val p = listOf(Type.Position(2.0), Type.Position(null), Type.Position(0.5))
        assertEquals(listOf(p[1], p[2], p[0]), p.sortedWith(PositionComparator()))
    }
}
