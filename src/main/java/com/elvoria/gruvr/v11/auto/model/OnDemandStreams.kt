/*
 * Wraps every on-demand stream in a single list that is never null.
 */
package com.elvoria.gruvr.v11.auto.model

data class OnDemandStreams(
    val streams: List<OnDemandStream>
)
