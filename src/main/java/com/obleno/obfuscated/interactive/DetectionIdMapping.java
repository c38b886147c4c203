/*
 * Builds two ordinal-indexed tables over five detection kinds, SHAKE through NONE, numbered 1 to 5
 * in the same order in both and filled once at class load. Unlike DetectionIdSwitchMap, NONE has a
 * number here, 5, instead of 0.
 */
package com.obleno.obfuscated.interactive;

import com.obleno.interactivead.internal.detection.Detector;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public final class DetectionIdMapping {

    public static final int[] $EnumSwitchMapping$0 = new int[Detector.DetectionId.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        Detector.DetectionId shakeId = Detector.DetectionId.SHAKE;
        $EnumSwitchMapping$0[shakeId.ordinal()] = 1;
        Detector.DetectionId notificationId = Detector.DetectionId.IN_APP_NOTIFICATION;
        $EnumSwitchMapping$0[notificationId.ordinal()] = 2;
        Detector.DetectionId speechId = Detector.DetectionId.SPEECH;
        $EnumSwitchMapping$0[speechId.ordinal()] = 3;
        Detector.DetectionId tapTapId = Detector.DetectionId.TAP_TAP;
        $EnumSwitchMapping$0[tapTapId.ordinal()] = 4;
        Detector.DetectionId noneId = Detector.DetectionId.NONE;
        $EnumSwitchMapping$0[noneId.ordinal()] = 5;
        // Same contents as the first table but a separate array, so writing to one leaves the
        // other unchanged.
        $EnumSwitchMapping$1 = new int[Detector.DetectionId.values().length];
        $EnumSwitchMapping$1[shakeId.ordinal()] = 1;
        $EnumSwitchMapping$1[notificationId.ordinal()] = 2;
        $EnumSwitchMapping$1[speechId.ordinal()] = 3;
        $EnumSwitchMapping$1[tapTapId.ordinal()] = 4;
        $EnumSwitchMapping$1[noneId.ordinal()] = 5;
    }
}
