/*
 * Routes ad lifecycle events from the module connector to AdVideoModel instances and AdPlayer
 * surfaces, keyed by an integer video view id. onEventReceived always updates per-id caches (base
 * manager, ad data, play state, weak player reference) and forwards to a model only when one is
 * registered. registerVideoModel replays those caches, so a model registered after events fired
 * still reaches the current state. A surface is attached only when both a model with a surface and
 * a live player exist for the same id. Player size callbacks are mapped back to an id by searching
 * the player map.
 */
package com.obleno.obfuscated.q

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.adFetcher.model.Ad
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.AdPlayer
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference

/**
 * Shared registry singleton that routes ad lifecycle events to video view controllers
 * by their videoViewId.
 *
 * Responsibilities:
 * - Routes ad events (started/ended, buffering) to the correct AdVideoModel
 * - Attaches/detaches video surfaces to AdPlayer instances
 * - Relays AdPlayer video size changes back to the matching AdVideoModel
 */
object VideoViewRegistry : ModuleConnector, AdPlayer.Listener {

    /**
     * One model per id; registering again under the same id replaces the previous model.
     */
    internal val videoViewIdToVideoModelMapping = mutableMapOf<Int, AdVideoModel>()
    /**
     * Players are held weakly, so get() can return null once a player is collected; each use goes
     * through ?.get()? and then does nothing.
     */
    internal val videoViewIdToAdPlayerMapping = mutableMapOf<Int, WeakReference<AdPlayer>>()
    /**
     * A null value is meaningful: DidFinishPlaying stores null rather than removing the key, and
     * DidFinishBuffering treats null and a missing key alike as no ad playing.
     */
    internal val videoViewIdToAdData = mutableMapOf<Int, AdDataForModules?>()
    /**
     * Filled on FirstAdWillInitialize and set back to null on AllAdsCompleted.
     */
    internal val videoViewIdToAdBaseManager = mutableMapOf<Int, AdBaseManagerForModules?>()
    /**
     * Last known play state per id, kept even when no model is registered so registerVideoModel
     * can replay it.
     */
    internal val videoViewIdPlayState = mutableMapOf<Int, AdVideoPlayState>()

    internal fun registerVideoModel(videoViewId: Int, adVideoModel: AdVideoModel) {
        videoViewIdToVideoModelMapping[videoViewId] = adVideoModel
        // Has effect only if FirstAdWillInitialize already stored a player for this id; otherwise
        // the surface is set later in DidStartPlaying.
        attachSurface(videoViewId, adVideoModel)

        // Replay cached state from events that fired before this model was registered
        if (adVideoModel.adDataForModules == null) {
            adVideoModel.adDataForModules = videoViewIdToAdData[videoViewId]
            adVideoModel.changeVideoClickThrough(adVideoModel.adDataForModules?.videoClickThroughUrlString)
            // With no cached ad, for example after DidFinishPlaying, width and height fall back to
            // 0, so the model receives onVideoSizeChanged(0, 0) and, with no recorded state, IDLE.
            val w = videoViewIdToAdData[videoViewId]?.width ?: 0
            val h = videoViewIdToAdData[videoViewId]?.height ?: 0
            adVideoModel.onVideoSizeChanged(w, h)
            val state = videoViewIdPlayState[videoViewId] ?: AdVideoPlayState.IDLE
            adVideoModel.onVideoPlayStateChanged(state)
        }
        // The manager is copied only when the model has none and a non-null one is cached.
        if (adVideoModel.adBaseManagerForModules == null && videoViewIdToAdBaseManager[videoViewId] != null) {
            adVideoModel.adBaseManagerForModules = videoViewIdToAdBaseManager[videoViewId]
        }
    }

    /**
     * Detaching must come before removal because detachSurface finds the surface through the model
     * map; in the other order it would return early and leave the surface on the player.
     */
    internal fun unregisterVideoModel(videoViewId: Int) {
        detachSurface(videoViewId)
        videoViewIdToVideoModelMapping.remove(videoViewId)
        // Player references are kept so attachSurface() can reuse them on re-register;
        // they are dropped on AllAdsCompleted or cleanup().
    }

    /**
     * Does nothing when the model has no surface or the player is missing or collected.
     */
    internal fun attachSurface(videoViewId: Int, adVideoModel: AdVideoModel) {
        adVideoModel.videoSurface?.let { surface ->
            videoViewIdToAdPlayerMapping[videoViewId]?.get()?.let { player ->
                player.addListener(this)
                player.setVideoSurface(surface)
            }
        }
    }

    /**
     * Returns at once if no model is registered for the id.
     */
    internal fun detachSurface(videoViewId: Int) {
        val model = videoViewIdToVideoModelMapping[videoViewId] ?: return
        model.videoSurface?.let { surface ->
            videoViewIdToAdPlayerMapping[videoViewId]?.get()?.let { player ->
                player.clearVideoSurface(surface)
                player.removeListener(this)
            }
        }
    }

    /**
     * Forwards the view's state to the player; a no-op when no live player is mapped.
     */
    internal fun didChangedVideoState(videoViewId: Int, videoState: AdVideoState) {
        videoViewIdToAdPlayerMapping[videoViewId]?.get()?.setVideoState(videoState)
    }

    /**
     * Empties the model, player and ad-data maps.
     */
    internal fun cleanup() {
        videoViewIdToVideoModelMapping.clear()
        videoViewIdToAdPlayerMapping.clear()
        videoViewIdToAdData.clear()
    }

    // --- ModuleConnector ---

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        // Not used for video routing — we use onEventReceived instead
    }

    override fun onEventReceived(event: ModuleEvent) {
        // The cast throws for a null ad or another implementation; catching it yields null, so the
        // adType checks below fail and the VIDEO-only callbacks are skipped.
        val dataImpl = try { event.ad as AdDataImpl } catch (_: Exception) { null }
        when (event.type) {
            AdEvent.Type.State.FirstAdWillInitialize -> {
                // Events whose manager carries no videoViewId are ignored; each branch repeats
                // this lookup.
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                videoViewIdToAdBaseManager[viewId] = event.adBaseManagerForModules
                videoViewIdToVideoModelMapping[viewId]?.let { model ->
                    model.adBaseManagerForModules = event.adBaseManagerForModules
                }
                // If no model is registered, the return below leaves onEventReceived after the
                // player and listener are already stored.
                event.adBaseManagerForModules.adPlayer?.let { player ->
                    videoViewIdToAdPlayerMapping[viewId] = WeakReference(player)
                    player.addListener(this)
                    // Replay cached video state
                    val model = videoViewIdToVideoModelMapping[viewId] ?: return
                    // Pushes the model's current view state to the newly known player.
                    player.setVideoState(model.videoState)
                }
            }
            AdEvent.Type.State.Initialized -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                videoViewIdPlayState[viewId] = AdVideoPlayState.IDLE
                val model = videoViewIdToVideoModelMapping[viewId] ?: return
                model.onVideoPlayStateChanged(AdVideoPlayState.IDLE)
            }
            AdEvent.Type.State.DidStartPlaying -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                // Cached before the model lookup so a later registerVideoModel can replay this ad.
                videoViewIdToAdData[viewId] = event.ad
                videoViewIdPlayState[viewId] = AdVideoPlayState.PLAYING
                val model = videoViewIdToVideoModelMapping[viewId] ?: return
                model.videoSurface?.let { surface ->
                    videoViewIdToAdPlayerMapping[viewId]?.get()?.setVideoSurface(surface)
                }
                model.adDataForModules = event.ad
                // Non-video ads still set adDataForModules and record PLAYING, but the model gets
                // no start or play-state callbacks.
                if (dataImpl?.adType == Ad.AdType.VIDEO) {
                    model.changeVideoClickThrough(event.ad?.videoClickThroughUrlString)
                    model.onVideoStarted()
                    model.onVideoPlayStateChanged(AdVideoPlayState.PLAYING)
                }
            }
            AdEvent.Type.State.DidFinishPlaying -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                // Stored as null rather than removed, which DidFinishBuffering reads as no ad
                // playing.
                videoViewIdToAdData[viewId] = null
                videoViewIdPlayState[viewId] = AdVideoPlayState.IDLE
                val model = videoViewIdToVideoModelMapping[viewId] ?: return
                model.changeVideoClickThrough(null)
                model.adDataForModules = null
                model.videoSurface?.let { surface ->
                    videoViewIdToAdPlayerMapping[viewId]?.get()?.clearVideoSurface(surface)
                }
                if (dataImpl?.adType == Ad.AdType.VIDEO) {
                    model.onVideoEnded()
                    model.onVideoPlayStateChanged(AdVideoPlayState.IDLE)
                }
            }
            AdEvent.Type.State.WillStartBuffering -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                // Recorded before the model lookup so registration during buffering replays
                // BUFFERING.
                videoViewIdPlayState[viewId] = AdVideoPlayState.BUFFERING
                val model = videoViewIdToVideoModelMapping[viewId] ?: return
                model.onVideoBufferingStart()
                model.onVideoPlayStateChanged(AdVideoPlayState.BUFFERING)
            }
            AdEvent.Type.State.DidFinishBuffering -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                // Ad data is cached from DidStartPlaying until DidFinishPlaying, so buffering that
                // ends mid-ad resumes playing.
                val state = if (videoViewIdToAdData[viewId] != null) AdVideoPlayState.PLAYING else AdVideoPlayState.IDLE
                // For example, after DidStartPlaying for id 3 and before its DidFinishPlaying, the
                // cached ad makes this PLAYING; after DidFinishPlaying it is IDLE.
                videoViewIdPlayState[viewId] = state
                val model = videoViewIdToVideoModelMapping[viewId] ?: return
                model.onVideoBufferingEnd()
                model.onVideoPlayStateChanged(state)
            }
            // The player comes from the event rather than the weak map, so it is reset even if the
            // map entry is gone; removing the entry means attachSurface finds no player until the
            // next FirstAdWillInitialize.
            AdEvent.Type.State.AllAdsCompleted -> {
                val viewId = event.adBaseManagerForModules.videoViewId?.toInt() ?: return
                event.adBaseManagerForModules.adPlayer?.let { player ->
                    player.setVideoState(null)
                    player.removeListener(this)
                }
                videoViewIdToAdPlayerMapping.remove(viewId)
                videoViewIdToAdBaseManager[viewId] = null
                videoViewIdToVideoModelMapping[viewId]?.adBaseManagerForModules = null
            }
            else -> {}
        }
    }

    // --- AdPlayer.Listener (only video size changes are relayed) ---

    override fun onError(error: String) {}

    override fun onTrackChanged(trackIndex: Int) {}

    override fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {
        // Find videoViewId from the player mapping by reverse lookup
        val viewId = videoViewIdToAdPlayerMapping.entries.firstOrNull { it.value.get() == player }?.key ?: return
        videoViewIdToVideoModelMapping[viewId]?.onVideoSizeChanged(width, height)
    }

    override fun onBuffering() {}

    override fun onBufferingFinished() {}

    override fun onPlay() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onEnded() {}

    override fun onLoading(trackIndex: Int?) {}

    override fun onLoadingFinished(trackIndex: Int?) {}

    /**
     * Delegates to the interface's default implementation.
     */
    override fun onSkipAd(error: Error) {
        super.onSkipAd(error)
    }

    override fun onSeekToTrackEnd(trackIndex: Int) {}

    override fun onMetadata(metadataList: MutableList<AdPlayer.MetadataItem>) {}

    override fun onVolumeChanged(volume: Float) {}
}
