/*
 * Describes one playable item by guid, media URL, title and subtitle, with an author list that may
 * be null.
 */
package com.elvoria.gruvr.v11.auto.model

data class OnDemandStreamItem(
    val authors: List<Author>?,
    val guid: String,
    val media_url: String,
    val menu_subtitle: String,
    val title: String
)
