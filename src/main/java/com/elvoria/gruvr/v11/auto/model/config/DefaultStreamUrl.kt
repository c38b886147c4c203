/*
 * Keeps one default stream URL string each for android, android_v2 and ios.
 */
package com.elvoria.gruvr.v11.auto.model.config

data class DefaultStreamUrl(
    val android: String,
    val android_v2: String,
    val ios: String
)
