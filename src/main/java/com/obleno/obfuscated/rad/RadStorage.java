/*
 * Owns the RAD Room database and the expiration age. setup opens rad.db and records the age.
 * cleanup closes the database and deletes the file; getDao then returns null, so the submitter and
 * cleanup scheduler skip their work until setup runs again.
 */
package com.obleno.obfuscated.rad;

import android.content.Context;

import androidx.room.Room;

import com.obleno.core.podcast.internal.rad.db.RadDatabase;
import com.obleno.obfuscated.dao.RadDao;

public final class RadStorage {
    public static final RadStorage INSTANCE = new RadStorage();
    private static final String NAME = "rad.db";
    private RadDatabase database;
    private long expirationSeconds;

    public final void setup(Context context, long expirationSeconds) {
        // Queries run on the main looper, where submission and cleanup are scheduled.
        this.database = Room.databaseBuilder(context, RadDatabase.class, NAME).allowMainThreadQueries().build();
        this.expirationSeconds = expirationSeconds;
    }

    public final void cleanup(Context context) {
        if (database != null) {
            database.close();
            database = null;
        }
        // Deletes the file even when no database was open, so stored events are discarded either
        // way.
        context.deleteDatabase(NAME);
    }

    /**
     * Null while the storage is closed.
     */
    public final RadDao getDao() {
        return database == null ? null : database.radDao();
    }

    public final long getExpirationSeconds() {
        return expirationSeconds;
    }
}
