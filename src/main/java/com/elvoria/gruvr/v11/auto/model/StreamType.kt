package com.elvoria.gruvr.v11.auto.model

/**
 * The kind of data an [ApiRequest] is built from.
 */
enum class StreamType {
    /**
     * A new constant needs its own branch in ApiSource.fetch.
     */
    OnDemandStreams,
    NowPlayingFeed
}
