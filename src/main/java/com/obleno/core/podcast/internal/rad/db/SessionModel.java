package com.obleno.core.podcast.internal.rad.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A RAD session: its id and its time in milliseconds since the epoch.
 */
@Entity(tableName = "sessions")
public class SessionModel {
    @PrimaryKey
    @NonNull
    public String id;
    /**
     * Milliseconds, the same unit as the now that RadCleanupScheduler passes to
     * deleteOlderSessions.
     */
    public long time;

    public SessionModel(@NonNull String id, long time) {
        this.id = id;
        this.time = time;
    }
}
