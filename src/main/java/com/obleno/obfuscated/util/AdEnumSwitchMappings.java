/*
 * Each table maps an enum constant's ordinal to a case number starting at 1. Ordinals that are not
 * listed keep the value 0 from array initialization.
 */
package com.obleno.obfuscated.util;

import com.ad.core.adFetcher.model.Tracking;
import com.ad.core.cache.AssetQuality;
import com.ad.core.companion.AdCompanionResourceType;

/* Ordinal lookup tables used by switches over tracking metric types, asset qualities and companion resource types. */
public final class AdEnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[Tracking.MetricType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[Tracking.MetricType.LINEAR_AD_METRIC.ordinal()] = 1;
        $EnumSwitchMapping$0[Tracking.MetricType.COMPANION_AD_METRIC.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[AssetQuality.values().length];
        // Only AUTO gets a case (1), and every other asset quality maps to 0.
        $EnumSwitchMapping$1[AssetQuality.AUTO.ordinal()] = 1;
        $EnumSwitchMapping$2 = new int[AdCompanionResourceType.values().length];
        $EnumSwitchMapping$2[AdCompanionResourceType.HTML.ordinal()] = 1;
        $EnumSwitchMapping$2[AdCompanionResourceType.IMAGE.ordinal()] = 2;
        $EnumSwitchMapping$2[AdCompanionResourceType.I_FRAME.ordinal()] = 3;
    }
}
