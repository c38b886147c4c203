package com.obleno.obfuscated.util;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders ad event positions by the time at which they fire. */
public final class PositionComparator implements Comparator<AdEvent.Type.Position> {
    @Override
    public final int compare(AdEvent.Type.Position first, AdEvent.Type.Position second) {
        // Null fire times are handled by compareValues.
        return ComparisonsKt.compareValues(first.whenToFire(), second.whenToFire());
    }
}
