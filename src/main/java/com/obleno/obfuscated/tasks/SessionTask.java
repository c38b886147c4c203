package com.obleno.obfuscated.tasks;

import java.util.HashSet;

import org.json.JSONObject;

/** A task carrying one JSON for the ad sessions it names, stamped with its time. */
public abstract class SessionTask extends BaseTask {
    /**
     * The set is stored as passed and is not copied.
     */
    public final HashSet<String> sessionIds;
    public final JSONObject eventJson;
    /**
     * Handed on with the JSON; its unit is the caller's.
     */
    public final long timestamp;

    public SessionTask(BaseTask.JsonSource jsonSource, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jsonSource);
        this.sessionIds = sessionIds;
        this.eventJson = json;
        this.timestamp = timestamp;
    }
}
