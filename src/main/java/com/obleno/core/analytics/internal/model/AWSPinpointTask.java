package com.obleno.core.analytics.internal.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A queued analytics task; a key of 0 lets the table assign one. */
@Entity(tableName = "AWSPinpointTask")
public final class AWSPinpointTask {
    /**
     * Room reads the final fields through the getters and fills them through the constructor,
     * whose parameter names match the fields.
     */
    @PrimaryKey(autoGenerate = true)
    private final int key;
    private final String uuid;
    private final String payload;

    public AWSPinpointTask(int key, String uuid, String payload) {
        this.key = key;
        this.uuid = uuid;
        this.payload = payload;
    }

    public int getKey() {
        return key;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPayload() {
        return payload;
    }
}
