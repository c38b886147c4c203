/*
 * Builds two ordinal-indexed tables over twelve listed action kinds, each giving an action a
 * number from 1 to 12, both filled once in the static initializer. The tables agree on the first
 * ten kinds and differ only in the last two. NONE is 12 in the first table and 11 in the second,
 * while IN_APP_NOTIFICATION_DISMISS is 11 in the first and 12 in the second.
 */
package com.obleno.obfuscated.interactive;

import com.obleno.interactivead.internal.action.Action;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public final class ActionIdSwitchMap {

    public static final int[] $EnumSwitchMapping$0 = new int[Action.ActionId.values().length];
    // Final but with no initializer, so it is assigned exactly once, in the static block after the
    // first table is filled; class initialization finishes that before any outside read.
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each constant is held in a local so the second table can reuse it.
        Action.ActionId callId = Action.ActionId.CALL;
        $EnumSwitchMapping$0[callId.ordinal()] = 1;
        Action.ActionId browseId = Action.ActionId.BROWSE;
        $EnumSwitchMapping$0[browseId.ordinal()] = 2;
        Action.ActionId navigateId = Action.ActionId.NAVIGATE;
        $EnumSwitchMapping$0[navigateId.ordinal()] = 3;
        Action.ActionId passFileId = Action.ActionId.DOWNLOAD_PASS_FILE;
        $EnumSwitchMapping$0[passFileId.ordinal()] = 4;
        Action.ActionId imageFileId = Action.ActionId.DOWNLOAD_IMAGE_FILE;
        $EnumSwitchMapping$0[imageFileId.ordinal()] = 5;
        Action.ActionId sendEmailId = Action.ActionId.SEND_EMAIL;
        $EnumSwitchMapping$0[sendEmailId.ordinal()] = 6;
        Action.ActionId calendarId = Action.ActionId.CALENDAR;
        $EnumSwitchMapping$0[calendarId.ordinal()] = 7;
        Action.ActionId skipId = Action.ActionId.SKIP;
        $EnumSwitchMapping$0[skipId.ordinal()] = 8;
        Action.ActionId playMediaId = Action.ActionId.PLAY_MEDIA_FILE;
        $EnumSwitchMapping$0[playMediaId.ordinal()] = 9;
        Action.ActionId permissionId = Action.ActionId.PERMISSION;
        $EnumSwitchMapping$0[permissionId.ordinal()] = 10;
        Action.ActionId dismissId = Action.ActionId.IN_APP_NOTIFICATION_DISMISS;
        $EnumSwitchMapping$0[dismissId.ordinal()] = 11;
        Action.ActionId noneId = Action.ActionId.NONE;
        $EnumSwitchMapping$0[noneId.ordinal()] = 12;
        // Same length as the first table; a kind not named in the static block reads 0 in both
        // tables.
        $EnumSwitchMapping$1 = new int[Action.ActionId.values().length];
        $EnumSwitchMapping$1[callId.ordinal()] = 1;
        $EnumSwitchMapping$1[browseId.ordinal()] = 2;
        $EnumSwitchMapping$1[navigateId.ordinal()] = 3;
        $EnumSwitchMapping$1[passFileId.ordinal()] = 4;
        $EnumSwitchMapping$1[imageFileId.ordinal()] = 5;
        $EnumSwitchMapping$1[sendEmailId.ordinal()] = 6;
        $EnumSwitchMapping$1[calendarId.ordinal()] = 7;
        $EnumSwitchMapping$1[skipId.ordinal()] = 8;
        $EnumSwitchMapping$1[playMediaId.ordinal()] = 9;
        $EnumSwitchMapping$1[permissionId.ordinal()] = 10;
        // The order is swapped relative to the first table, giving NONE 11 and the dismiss action
        // 12. A number taken from one table must be read against the same table.
        $EnumSwitchMapping$1[noneId.ordinal()] = 11;
        $EnumSwitchMapping$1[dismissId.ordinal()] = 12;
    }
}
