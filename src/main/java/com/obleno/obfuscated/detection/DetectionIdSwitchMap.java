/*
 * Fills a table, once at class load, that gives four detection kinds the numbers 1 to 4 by
 * ordinal. Any constant not named here, such as NONE, reads as 0.
 */
package com.obleno.obfuscated.detection;

import com.obleno.interactivead.internal.detection.Detector;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public final class DetectionIdSwitchMap {

    // Sized by values().length, so each constant has a slot, including unlisted ones.
    public static final int[] $EnumSwitchMapping$0 = new int[Detector.DetectionId.values().length];

    static {
        $EnumSwitchMapping$0[Detector.DetectionId.SHAKE.ordinal()] = 1;
        $EnumSwitchMapping$0[Detector.DetectionId.IN_APP_NOTIFICATION.ordinal()] = 2;
        $EnumSwitchMapping$0[Detector.DetectionId.SPEECH.ordinal()] = 3;
        $EnumSwitchMapping$0[Detector.DetectionId.TAP_TAP.ordinal()] = 4;
    }
}
