package com.obleno.core.zc

/**
 * Holds the current ZC config; modules and RAD read it, and the defaults stand until one is set.
 */
object ZCManager {
    /**
     * Replaced whole rather than changed in place; readers see either the old config or the new
     * one.
     */
    var zcConfig: ZCConfig = ZCConfig()
}

data class ZCConfig(
    val modules: Map<String, Any?> = emptyMap(),
    val podcast: PodcastConfig = PodcastConfig()
)

data class PodcastConfig(
    val rad: RadConfig = RadConfig()
)

data class RadConfig(
    val batchSize: Int = 100,
    val expirationTimeInterval: Double = 604800.0,
    val submissionTimeInterval: Double = 3600.0,
    val requestHeaderFields: Map<String, String> = emptyMap()
)
