/*
 * Room database for queued analytics tasks. It hands out one lazily created DAO per database
 * instance.
 */
package com.obleno.obfuscated.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obleno.core.analytics.internal.model.AWSPinpointTask;

/** Holds the AWSPinpointTask table; its DAO is the hand-written AWSPinpointTaskDaoImpl. */
@Database(entities = {AWSPinpointTask.class}, version = 1, exportSchema = false)
public abstract class AWSPinpointTaskDatabase extends RoomDatabase {
    private AWSPinpointTaskDao dao;

    // Synchronized so that concurrent first calls still share a single DAO.
    public synchronized AWSPinpointTaskDao taskDao() {
        if (dao == null) {
            dao = new AWSPinpointTaskDaoImpl(this);
        }
        return dao;
    }
}
