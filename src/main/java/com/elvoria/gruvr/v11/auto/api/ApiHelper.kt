/*
 * Thin suspend wrapper over ApiService: each method forwards its key or URL unchanged and returns
 * the service's result, so any thrown error comes straight from ApiService to the calling
 * coroutine.
 */
package com.elvoria.gruvr.v11.auto.api

import com.elvoria.gruvr.v11.auto.model.NowPlayingFeed
import com.elvoria.gruvr.v11.auto.model.OnDemandStreams
import com.elvoria.gruvr.v11.auto.model.config.InitialConfig

class ApiHelper(private val apiService: ApiService) {

    suspend fun getInitialConfig(key: String): InitialConfig = apiService.getInitialConfig(key)

    suspend fun getStreamNowPlaying(key: String): NowPlayingFeed = apiService.getStreamNowPlaying(key)

    suspend fun getStreamOnDemand(key: String): OnDemandStreams = apiService.getStreamOnDemand(key)

    suspend fun getM3u(url: String): String = apiService.getM3u(url)

}
