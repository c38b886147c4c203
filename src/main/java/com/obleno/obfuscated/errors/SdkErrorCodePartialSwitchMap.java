/*
 * Gives twenty error codes fixed numbers 1 to 20, indexed by ordinal() and filled once in the
 * static initializer. It leaves REQUEST_INTERRUPTED and the codes listed after
 * MALFORMED_STREAM_URL in SdkErrorCodeSwitchMap at 0.
 */
package com.obleno.obfuscated.errors;

import com.obleno.common.SDKError;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public final class SdkErrorCodePartialSwitchMap {

    // One slot per enum constant, indexed by ordinal(); a value of 0 means the constant has no
    // number in this table.
    public static final int[] $EnumSwitchMapping$0 = new int[SDKError.SDKErrorCode.values().length];

    static {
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
        // REQUEST_INTERRUPTED is absent here, so UNKNOWN_HOST gets 15 and each later code is one
        // lower than in SdkErrorCodeSwitchMap. For example, MALFORMED_STREAM_URL is 20 here and 21
        // there, so numbers from the two tables are not interchangeable.
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNKNOWN_HOST.ordinal()] = 15;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_PLAYER_ID.ordinal()] = 16;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MISSING_HTTP_SCHEME.ordinal()] = 17;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.UNSUPPORTED_HOST.ordinal()] = 18;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.AFR_ERROR.ordinal()] = 19;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.MALFORMED_STREAM_URL.ordinal()] = 20;
    }
}
