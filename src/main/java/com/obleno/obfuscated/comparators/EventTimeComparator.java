package com.obleno.obfuscated.comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import com.obleno.obfuscated.rad.TimedEvent;

public final class EventTimeComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Elements must be TimedEvent or the cast throws ClassCastException; compareValues orders
        // null event times first.
        return ComparisonsKt.compareValues(((TimedEvent) t).getEventTime(), ((TimedEvent) t2).getEventTime());
    }
}
