/*
 * Orders TimedEvent values by ascending event time, using Kotlin's natural-order compareValues.
 */
package com.obleno.obfuscated.comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import com.obleno.obfuscated.rad.TimedEvent;

public final class EventTimeComparator implements Comparator<TimedEvent> {
    /**
     * Equal times compare as 0, so a stable sort such as List.sort keeps those events in their
     * input order.
     */
    @Override // java.util.Comparator
    public final int compare(TimedEvent first, TimedEvent second) {
        // compareValues orders null event times first.
        return ComparisonsKt.compareValues(first.getEventTime(), second.getEventTime());
    }
}
