/*
 * Builds an in-memory map from a media ID to its child items. The "/" entry holds each API's root
 * item, and every item from the source is then filed under the parent paths of its slash-separated
 * media ID. get reads these lists, and update replaces a given ID's children with one item.
 */
package com.elvoria.gruvr.v11.auto

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

/**
 * Organizes the [MediaMetadataCompat] items from [ApiSource] into a tree shape.
 */
class BrowseTree(
  context: Context,
  musicSource: ApiSource
) {
  private val mediaIdToChildren = mutableMapOf<String, MutableList<MediaMetadataCompat>>()
  
  init {
    val rootList = mediaIdToChildren["/"] ?: ArrayList()
    for (api in musicSource.apis) {
      rootList += api.getRootItem(context)
    }
    mediaIdToChildren["/"] = rootList
    
    musicSource.forEach {
      buildItem(item = it)
    }
  }
  
  /**
   * Provide access to the list of children with the `get` operator.
   * i.e. `browseTree["/"]`
   */
  operator fun get(mediaId: String) = mediaIdToChildren[mediaId]
  
  fun update(mediaId: String?, mediaItem: MediaMetadataCompat) {
    if (mediaId != null)
      mediaIdToChildren[mediaId] = mutableListOf(mediaItem)
  }
  
  private fun buildItem(item: MediaMetadataCompat): MutableList<MediaMetadataCompat> {
    val list = item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).split("/")
    
    for ((index, id) in list.withIndex()) {
      if (id.isNotEmpty()) {
        // For "/a/b", the split gives ["", "a", "b"], so the keys are "" at index 1 and "/a" at
        // index 2.
        val key = list.subList(0, index).joinToString("/")
        
        // An absent key gets a new list holding this item; an existing list gains the item only at
        // the last segment.
        if (mediaIdToChildren[key] == null) {
          mediaIdToChildren[key] = mutableListOf(item)
        } else {
          if (index == list.lastIndex) {
            mediaIdToChildren[key]!!.add(item)
          }
        }
      }
    }
    
    val children = mutableListOf<MediaMetadataCompat>()
    // An empty child list is registered under the item's own ID, replacing any list built earlier
    // for it.
    mediaIdToChildren[item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)] = children
    
    return children
  }
}
