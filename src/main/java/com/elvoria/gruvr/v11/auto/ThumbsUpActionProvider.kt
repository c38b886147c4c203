/*
 * Offers a "THUMBS_UP" custom action with a thumb icon to ExoPlayer's MediaSessionConnector, which
 * calls getCustomAction to publish it in the playback state and onCustomAction when it is pressed;
 * pressing only logs the action name.
 */
package com.elvoria.gruvr.v11.auto

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.elvoria.gruvr.v11.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class ThumbsUpActionProvider : MediaSessionConnector.CustomActionProvider {

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        Log.d("ACTION", action)
    }

    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction? {
        return PlaybackStateCompat.CustomAction.Builder(
                "THUMBS_UP",
                "Thumbs Up",
                R.drawable.ic_thumb_up
        ).build()
    }
}
