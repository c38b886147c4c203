package com.elvoria.gruvr.v11.auto

import android.support.v4.media.MediaMetadataCompat
import com.elvoria.gruvr.v11.BuildConfig
import com.elvoria.gruvr.v11.auto.api.ApiHelper
import com.elvoria.gruvr.v11.auto.model.ApiRequest
import com.elvoria.gruvr.v11.auto.model.StreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The station's web API as a [MusicSource]: the on-demand streams (each directly before its own
 * items) and the now-playing station item.
 */
class ApiSource(private val apiHelper: ApiHelper) : AbstractMusicSource() {

    /**
     * Items come out in this order: on-demand streams first, then the now-playing item.
     */
    val apis = listOf(ApiRequest.OnDemandApi, ApiRequest.NowPlayingApi)

    private var catalog = emptyList<MediaMetadataCompat>()

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    override suspend fun load() {
        // State 2 while loading; 3 once loaded, 4 when the fetch failed.
        state = 2
        // Network and icon downloads run on IO; the state changes where load was called.
        val items = withContext(Dispatchers.IO) {
            try {
                fetch()
            } catch (e: Exception) {
                // Any failure, network or parsing, keeps the old catalog and ends in state 4.
                null
            }
        }
        if (items != null) catalog = items
        state = if (items != null) 3 else 4
    }

    private suspend fun fetch(): List<MediaMetadataCompat> {
        val key = BuildConfig.apiKey
        // The one logo serves as icon for every item.
        val icon = apiHelper.getInitialConfig(key).configs.images.logos.gruvr
        val items = mutableListOf<MediaMetadataCompat>()
        for (api in apis) when (api.getType()) {
            StreamType.OnDemandStreams -> for (stream in apiHelper.getStreamOnDemand(key).streams) {
                items += api.fromData(icon, stream).build()
                // A stream whose items are null still gets its own entry.
                stream.items?.forEach { items += api.fromData(icon, stream, it).build() }
            }
            StreamType.NowPlayingFeed ->
                items += api.fromData(icon, apiHelper.getStreamNowPlaying(key).now_playing).build()
        }
        return items
    }
}
