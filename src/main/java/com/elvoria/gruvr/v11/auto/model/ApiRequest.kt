/*
 * Builds MediaMetadataCompat entries for a media browser from two feeds, an on-demand catalogue
 * and a live now-playing stream. Each feed is a singleton subtype of one sealed class that
 * supplies a root name, a browsable root item and a fromData builder taking positional, loosely
 * typed arguments. On-demand entries are browsable when a stream has items and playable otherwise,
 * and their icons are downloaded once into a local Images folder, whose file path becomes the art
 * URI and is decoded into the art bitmap. Now-playing entries use one fixed media ID and the
 * remote art URL as it is.
 */
package com.elvoria.gruvr.v11.auto.model

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.elvoria.gruvr.v11.R
import io.invertase.firebase.app.ReactNativeFirebaseApp
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Locale

sealed class ApiRequest {

    abstract fun getType(): StreamType

    /**
     * Root name without the leading "//" that getRootItem puts into its media ID.
     */
    abstract fun getRoot(): String

    abstract fun getRootItem(context: Context): MediaMetadataCompat

    /**
     * Positional arguments with unchecked casts: a wrong type throws ClassCastException and too
     * few arguments throw ArrayIndexOutOfBoundsException.
     */
    abstract fun fromData(vararg data: Any?): MediaMetadataCompat.Builder

    object OnDemandApi : ApiRequest() {

        override fun getRoot(): String {
            return "__ONDEMAND__"
        }

        override fun getType(): StreamType {
            return StreamType.OnDemandStreams
        }

        /**
         * Returns a finished item rather than a Builder, since only the localized title can vary.
         */
        override fun getRootItem(context: Context): MediaMetadataCompat {
            val builderItem = MediaMetadataCompat.Builder()
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "//__ONDEMAND__")
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_TITLE, context.getString(R.string.ondemand_title))
            // The flags are those of MediaItem: a browsable node or a playable leaf.
            builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_BROWSABLE.toLong())
            return builderItem.build()
        }

        /**
         * Expects data[0] as the fallback icon URL and data[1] as the OnDemandStream; exactly two
         * arguments build the stream entry, and any other count reads data[2] as the selected
         * OnDemandStreamItem.
         */
        override fun fromData(vararg data: Any?): MediaMetadataCompat.Builder {
            val builderItem: MediaMetadataCompat.Builder
            val onDemandStream: OnDemandStream = data[1] as OnDemandStream

            if (data.size == 2)
                builderItem = fromDataStream(onDemandStream, data[0] as String)
            else {
                val onDemandItem: OnDemandStreamItem = data[2] as OnDemandStreamItem
                builderItem = fromDataStreamAndItem(onDemandStream, onDemandItem, data[0] as String)
            }
            return builderItem
        }

        private fun fromDataStream(onDemandStream: OnDemandStream, defaultIcon: String): MediaMetadataCompat.Builder {
            // Station without a selected item
            val builderItem = MediaMetadataCompat.Builder()
            // Stream icon, or the station icon when the stream has none
            val albumImage = loadIcon(if (onDemandStream.icon.isNotEmpty()) onDemandStream.icon else defaultIcon)

            // The stream id is nested under the root, e.g. id 7 gives "//__ONDEMAND__/7", which
            // the item entry extends with the item guid.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "//__ONDEMAND__/${onDemandStream.id}")
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, onDemandStream.np_name)
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumImage)
            // Only the display title is set here; METADATA_KEY_TITLE is left unset, unlike in the
            // item entry.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, onDemandStream.menu_name)

            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, onDemandStream.android_url)
            if (onDemandStream.items != null) {
                // Streams with items are browsable
                builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_BROWSABLE.toLong())
                // The subtitle prefers the first author of the first item and falls back to
                // menu_subtitle when that name is null or empty, or when items or authors are empty.
                builderItem.putString(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                        if (onDemandStream.items.firstOrNull()?.authors?.firstOrNull()?.name.isNullOrEmpty())
                            onDemandStream.menu_subtitle else onDemandStream.items.firstOrNull()?.authors?.firstOrNull()?.name)
            } else {
                builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_PLAYABLE.toLong())
                builderItem.putString(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, onDemandStream.menu_subtitle)
            }
            builderItem.putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
            // decodeFile returns null when the file cannot be read, so the bitmap may be null
            // while the art URI still holds the path.
            builderItem.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeFile(albumImage))
            return builderItem
        }

        private fun fromDataStreamAndItem(onDemandStream: OnDemandStream, onDemandItem: OnDemandStreamItem, defaultIcon: String)
                : MediaMetadataCompat.Builder {
            // Station with a selected item
            val builderItem = MediaMetadataCompat.Builder()
            // Stream icon, or the station icon when the stream has none
            val albumImage = loadIcon(if (onDemandStream.icon.isNotEmpty()) onDemandStream.icon else defaultIcon)
            // E.g. stream id 7 and guid "ep12" give "//__ONDEMAND__/7/ep12".
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "//__ONDEMAND__/${onDemandStream.id}/${onDemandItem.guid}")
            // Artist is null when the item's authors list is null or empty.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, onDemandItem.authors?.firstOrNull()?.name)
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumImage)
            builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_PLAYABLE.toLong())
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, onDemandItem.title)
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_TITLE, onDemandItem.title)
            // The stream's menu name moves to the subtitle, below the item title.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, onDemandStream.menu_name)
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, onDemandItem.media_url)
            builderItem.putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
            builderItem.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeFile(albumImage))
            return builderItem
        }

        // Returns the local path of the icon, downloading it into the "Images" folder when missing
        private fun loadIcon(urlIcon: String): String {
            // The cache key is only the last path segment, e.g. a URL path "/img/logo.png" gives
            // "logo.png", so icons with the same file name in different folders share one cached
            // file; a malformed URL throws URISyntaxException here.
            val fileName = File(URI(urlIcon).path).name
            val externalFile = File(File(ReactNativeFirebaseApp.getApplicationContext().filesDir, "Images"), fileName)
            if (checkExists(externalFile.path)) {
                return externalFile.path
            } else {
                // A failed download throws out of loadIcon and so out of fromData; the write below
                // catches its own errors, and the path is returned in both cases.
                val bytes = URL(urlIcon).readBytes()
                writeFileOnInternalStorage(ReactNativeFirebaseApp.getApplicationContext(), fileName, bytes)
                return externalFile.path
            }
        }

        private fun writeFileOnInternalStorage(context: Context, fileName: String, byteArray: ByteArray) {
            val dir = File(context.filesDir, "Images")
            // mkdir creates only the last level, which is enough because filesDir already exists.
            if (!dir.exists()) dir.mkdir()
            try {
                val file = File(dir, fileName)
                file.writeBytes(byteArray)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun checkExists(urlFilePath: String): Boolean {
            // Uri.parse followed by toString gives back the same string, so this is a plain exists
            // check on the path.
            val fullPath = File(Uri.parse(urlFilePath).toString())
            return fullPath.exists()
        }
    }

    object NowPlayingApi : ApiRequest() {

        override fun getRoot(): String {
            return "__NOWPLAYING__"
        }

        override fun getType(): StreamType {
            return StreamType.NowPlayingFeed
        }

        override fun getRootItem(context: Context): MediaMetadataCompat {
            val builderItem = MediaMetadataCompat.Builder()
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "//__NOWPLAYING__")
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_TITLE, context.getString(R.string.now_playing_title))
            builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_BROWSABLE.toLong())
            return builderItem.build()
        }

        /**
         * Only data[1] is read, as a NowPlaying, and data[0] is ignored; nothing is downloaded and
         * no bitmap is set, so the art URI is the feed's own album_art value.
         */
        override fun fromData(vararg data: Any?): MediaMetadataCompat.Builder {
            val nowPlaying = data[1] as NowPlaying
            val builderItem = MediaMetadataCompat.Builder()
            // Every now-playing entry gets this same media ID, so the browser sees one station
            // node whatever track is playing.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "//__NOWPLAYING__/__STATION__")
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_TITLE, nowPlaying.title)
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, nowPlaying.artist)

            builderItem.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, nowPlaying.album_art)
            builderItem.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_PLAYABLE.toLong())
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, nowPlaying.title)

            // The artist alone is the default subtitle; the next step replaces it when an album
            // name is present, e.g. artist "Ana" and album "Blue" give "Ana - BLUE", uppercased in
            // the default locale.
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, nowPlaying.artist)
            if (nowPlaying.album_name != null && nowPlaying.album_name.isNotEmpty())
                builderItem.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, nowPlaying.artist
                        .plus(" - ")
                        .plus(nowPlaying.album_name.toUpperCase(Locale.getDefault())))
            builderItem.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, nowPlaying.stream_url)
            builderItem.putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
            return builderItem
        }

    }
}
