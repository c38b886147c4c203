/*
 * Room database for mercury events; eventDao lazily builds one MercuryEventDao per instance.
 */
package com.obleno.obfuscated.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obleno.mercury.plugin.internal.db.MercuryEvent;

/** Holds the mercury_event table; its DAO is the hand-written MercuryEventDao. */
@Database(entities = {MercuryEvent.class}, version = 1, exportSchema = false)
public abstract class MercuryDatabase extends RoomDatabase {
    private EventDao dao;

    // Synchronized so that racing first callers get the same DAO, not two.
    public synchronized EventDao eventDao() {
        if (dao == null) {
            dao = new MercuryEventDao(this);
        }
        return dao;
    }
}
