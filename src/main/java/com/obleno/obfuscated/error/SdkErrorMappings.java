package com.obleno.obfuscated.error;

import com.obleno.common.SDKError;

/* Ordinal lookup table used by switches over SDK error codes. */
public final class SdkErrorMappings {
    /**
     * Indexed by error code ordinal; unlisted codes stay 0 and reach the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SDKError.SDKErrorCode.values().length];

    static {
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST.ordinal()] = 1;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.NO_ADS.ordinal()] = 2;
        $EnumSwitchMapping$0[SDKError.SDKErrorCode.REQUEST_CANCELED.ordinal()] = 3;
    }
}
