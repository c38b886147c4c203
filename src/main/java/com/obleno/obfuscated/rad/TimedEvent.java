package com.obleno.obfuscated.rad;

public interface TimedEvent {
    /**
     * Milliseconds since the epoch; may be null.
     */
    Long getEventTime();
}
