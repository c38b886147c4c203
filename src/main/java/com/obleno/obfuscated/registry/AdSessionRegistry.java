/*
 * Process-wide list of open ad sessions. add appends without checking for duplicates, and remove
 * drops the first equal entry.
 */
package com.obleno.obfuscated.registry;

import com.obleno.obfuscated.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;

/** The ad sessions that are open; used on the main thread. */
public final class AdSessionRegistry {
    private static final AdSessionRegistry instance = new AdSessionRegistry();
    private final ArrayList<AdSession> adSessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<AdSession> getAdSessions() {
        // Returns the live list, not a copy, so callers see later adds and removes.
        return adSessions;
    }

    public void add(AdSession adSession) {
        adSessions.add(adSession);
    }

    public void remove(AdSession adSession) {
        adSessions.remove(adSession);
    }
}
