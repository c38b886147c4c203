package com.obleno.obfuscated.adsession;

/** Publishes a session's events and states; handed in by the SDK's caller. */
public interface AdSessionStatePublisher {
    void publishEvent(String event, long timestamp);

    void publishState(String state, long timestamp);
}
