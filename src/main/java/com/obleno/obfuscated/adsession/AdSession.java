package com.obleno.obfuscated.adsession;

/** An ad session: its id and the publisher that its creator gives it. */
public final class AdSession {
    private final String adSessionId;
    private final AdSessionStatePublisher adSessionStatePublisher;

    /**
     * Neither argument is checked for null here.
     */
    public AdSession(String adSessionId, AdSessionStatePublisher adSessionStatePublisher) {
        this.adSessionId = adSessionId;
        this.adSessionStatePublisher = adSessionStatePublisher;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
