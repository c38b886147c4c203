/*
 * Android Auto media browser service. onCreate builds an active media session, an ExoPlayer tied
 * to it through MediaSessionConnector, and an ApiSource whose load runs in a main-dispatcher
 * coroutine; when the source reports success, the BrowseTree is built. onLoadChildren replies at
 * once if the source is ready, or detaches and replies from the callback. onDestroy cancels
 * loading and releases the session and player.
 */
package com.elvoria.gruvr.v11.auto

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.elvoria.gruvr.v11.auto.api.ApiHelper
import com.elvoria.gruvr.v11.auto.api.ApiService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The Android Auto media browser: serves the [BrowseTree] built from the [ApiSource] and plays
 * through an ExoPlayer joined to the media session.
 */
class MusicService : MediaBrowserServiceCompat() {

    lateinit var mediaSession: MediaSessionCompat
    lateinit var browseTree: BrowseTree
    private lateinit var player: ExoPlayer
    private lateinit var mediaSource: ApiSource
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the Main dispatcher
     * makes load change its state on the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, "MusicService").apply { isActive = true }
        sessionToken = mediaSession.sessionToken
        player = ExoPlayer.Builder(this).build()
        MediaSessionConnector(mediaSession).apply {
            setPlayer(player)
            setCustomActionProviders(ThumbsUpActionProvider())
        }
        mediaSource = ApiSource(ApiHelper(ApiService.create()))
        // On failure browseTree is never assigned, and onLoadChildren then sends an empty list
        // without reading it.
        mediaSource.whenReady { ok -> if (ok) browseTree = BrowseTree(this, mediaSource) }
        serviceScope.launch { mediaSource.load() }
    }

    override fun onDestroy() {
        serviceScope.cancel()
        mediaSession.release()
        player.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot("/", null)

    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        // whenReady returns false while loading is still under way; the result must then be
        // detached so the callback can send it later.
        val sent = mediaSource.whenReady { ok ->
            result.sendResult(if (ok) browseTree[parentId]?.map {
                // Each item's browse flags come from its stored UAMP_FLAGS long, narrowed to int;
                // a parent id the tree lacks sends null.
                MediaItem(it.description, it.getLong(UAMP_FLAGS).toInt())
            } else emptyList())
        }
        if (!sent) result.detach()
    }

    private companion object {
        const val UAMP_FLAGS = "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS"
    }
}
