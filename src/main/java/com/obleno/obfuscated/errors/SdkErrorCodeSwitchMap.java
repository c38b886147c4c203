/*
 * Gives thirty-seven error codes consecutive numbers 1 to 37, keyed by ordinal(), in the order the
 * assignments run. A lookup such as table[code.ordinal()] turns a code into a small dense int. The
 * array is filled once in the static initializer when the class is first used, and nothing else in
 * this file writes to it. Codes not assigned here read as 0.
 */
package com.obleno.obfuscated.errors;

import com.obleno.common.SDKError;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public final class SdkErrorCodeSwitchMap {

    // The length follows values().length, so adding an enum constant grows the array without an
    // index error; the new constant reads 0 until a line here assigns it.
    public static final int[] $EnumSwitchMapping$0 = new int[SDKError.SDKErrorCode.values().length];

    static {
        // Numbering starts at 1 so that 0, the array default, stays free to mean a code this table
        // does not list.
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.PARSING_ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST.ordinal()] = 2;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.NO_ADS.ordinal()] = 3;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.WRAPPER_LIMIT.ordinal()] = 4;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.WRAPPER_NOT_ALLOWED.ordinal()] = 5;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_ZONE_ID.ordinal()] = 6;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_AD_SERVER.ordinal()] = 7;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.BAD_URL.ordinal()] = 8;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE.ordinal()] = 9;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MALFORMED_URL.ordinal()] = 10;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.BAD_VAST_WRAPPER_URL.ordinal()] = 11;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_URL.ordinal()] = 12;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.REQUEST_CANCELED.ordinal()] = 13;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.REQUEST_TIMEOUT.ordinal()] = 14;
        // REQUEST_INTERRUPTED takes 15 here, which pushes UNKNOWN_HOST to 16. The partial table
        // omits this code, so from here on the two tables give the same code different numbers.
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.REQUEST_INTERRUPTED.ordinal()] = 15;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNKNOWN_HOST.ordinal()] = 16;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_PLAYER_ID.ordinal()] = 17;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_HTTP_SCHEME.ordinal()] = 18;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNSUPPORTED_HOST.ordinal()] = 19;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.AFR_ERROR.ordinal()] = 20;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MALFORMED_STREAM_URL.ordinal()] = 21;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION.ordinal()] = 22;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.PRE_CACHE_DOWNLOAD_FAILED.ordinal()] = 23;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.RESPONSE_403_FORBIDDEN.ordinal()] = 24;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.ordinal()] = 25;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.PLAYBACK_ERROR.ordinal()] = 26;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.ZC_SHARED_PREFERENCES_NOT_FOUND.ordinal()] = 27;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_INSTALLATION_ID.ordinal()] = 28;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.DETECTION_FAILED_ERROR.ordinal()] = 29;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR.ordinal()] = 30;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_OMID_AD_EVENTS.ordinal()] = 31;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNABLE_TO_CREATE_OMSDK_TRACKER.ordinal()] = 32;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT.ordinal()] = 33;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.COMPANION_VIEW_FAILED_TO_LOAD_CONTENT.ordinal()] = 34;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.NO_DVR_SESSION.ordinal()] = 35;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.AFR_BANNER_ERROR.ordinal()] = 36;
        // UNDEFINED gets the last number, 37, rather than 0, so it can be told apart from a code
        // that is missing from the table.
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNDEFINED.ordinal()] = 37;
    }
}
