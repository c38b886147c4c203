package com.elvoria.gruvr.v11.auto.api

import com.elvoria.gruvr.v11.BuildConfig
import com.elvoria.gruvr.v11.auto.model.NowPlayingFeed
import com.elvoria.gruvr.v11.auto.model.OnDemandStreams
import com.elvoria.gruvr.v11.auto.model.config.InitialConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The station's web API. JSON bodies map onto the models by their snake_case property names; the
 * m3u body comes back as plain text.
 */
interface ApiService {

    @GET("config/initial")
    suspend fun getInitialConfig(@Query("key") key: String): InitialConfig

    @GET("stream/now-playing")
    suspend fun getStreamNowPlaying(@Query("key") key: String): NowPlayingFeed

    @GET("stream/on-demand")
    suspend fun getStreamOnDemand(@Query("key") key: String): OnDemandStreams

    /**
     * Takes a full URL per call, bypassing the base URL; the body comes back raw through the
     * scalars converter.
     */
    @GET
    suspend fun getM3u(@Url url: String): String

    companion object {
        // Base URL: the system property "gruvr.apiBase" when set (runs and tests point it at this
        // machine), else BuildConfig.apiBase.
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("gruvr.apiBase", BuildConfig.apiBase))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
