/*
 * Room database, version 1, holding the RAD events and sessions tables, reached through RadDao.
 */
package com.obleno.core.podcast.internal.rad.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obleno.obfuscated.dao.RadDao;

@Database(entities = {EventModel.class, SessionModel.class}, version = 1, exportSchema = false)
public abstract class RadDatabase extends RoomDatabase {
    public abstract RadDao radDao();
}
