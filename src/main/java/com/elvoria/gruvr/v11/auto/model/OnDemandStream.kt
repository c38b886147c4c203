/*
 * Holds one on-demand stream's menu and now-playing names, icon, URL and item list, where items
 * may be null.
 */
package com.elvoria.gruvr.v11.auto.model

data class OnDemandStream(
    val android_url: String,
    val icon: String,
    val id: String,
    val items: List<OnDemandStreamItem>?,
    val menu_name: String,
    val menu_subtitle: String,
    val np_name: String
)
