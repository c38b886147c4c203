package com.obleno.obfuscated.util;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders ad event positions by the time at which they fire. */
public final class PositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to Position, so mixing other types throws ClassCastException;
        // null fire times are handled by compareValues.
        return ComparisonsKt.compareValues(((AdEvent.Type.Position) t).whenToFire$obleno_core_release(), ((AdEvent.Type.Position) t2).whenToFire$obleno_core_release());
    }
}
