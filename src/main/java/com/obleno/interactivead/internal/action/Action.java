/*
 * Declares the interactive-ad action identifiers, from calling and browsing to NONE.
 */
package com.obleno.interactivead.internal.action;

public interface Action {
    enum ActionId {
        CALL, BROWSE, NAVIGATE, DOWNLOAD_PASS_FILE, DOWNLOAD_IMAGE_FILE, SEND_EMAIL, CALENDAR, SKIP,
        PLAY_MEDIA_FILE, PERMISSION, IN_APP_NOTIFICATION_DISMISS, NONE
    }
}
