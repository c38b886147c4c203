package com.elvoria.gruvr.v11.auto.model.config

/**
 * Settings of the native app: the default stream URLs.
 */
data class Native(
    val default_stream_url: DefaultStreamUrl
)
