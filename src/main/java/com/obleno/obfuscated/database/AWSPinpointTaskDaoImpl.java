/*
 * Implements the task DAO over Room for a table with an integer key, a uuid and a text payload.
 * Writes go through Room adapters inside an explicit transaction. Reads acquire a pooled query,
 * read the cursor by column index, and close the cursor and release the query in finally. Each DAO
 * operation first asserts it is not running inside a Room suspending transaction.
 */
package com.obleno.obfuscated.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.core.analytics.internal.model.AWSPinpointTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AWSPinpointTaskDaoImpl implements AWSPinpointTaskDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AWSPinpointTask> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AWSPinpointTask> deletionAdapter;

    public AWSPinpointTaskDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AWSPinpointTask>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key already exists, and nullif(?, 0)
                // stores key 0 as NULL; where the key column auto-generates, a task with key 0
                // gets a fresh key, while one with key 7 replaces row 7.
                return "INSERT OR REPLACE INTO `AWSPinpointTask` (`key`,`uuid`,`payload`) VALUES (nullif(?, 0),?,?)";
            }

            // Binds in column order, and a null uuid or payload goes in as SQL NULL because
            // bindString rejects null.
            public void bind(SupportSQLiteStatement statement, AWSPinpointTask task) {
                statement.bindLong(1, task.getKey());
                if (task.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, task.getUuid());
                }
                if (task.getPayload() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, task.getPayload());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AWSPinpointTask>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on key alone, so the uuid and payload of the given task are ignored, and
                // a key with no row deletes nothing.
                return "DELETE FROM `AWSPinpointTask` WHERE `key` = ?";
            }

            public void bind(SupportSQLiteStatement statement, AWSPinpointTask value) {
                statement.bindLong(1, value.getKey());
            }
        };
    }

    @Override
    public void delete(AWSPinpointTask task) {
        this.database.assertNotSuspendingTransaction();
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached, for
        // example when the adapter throws.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AWSPinpointTask findByUUID(String uuid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AWSPinpointTask WHERE uuid=? LIMIT 1", 1);
        // In SQL, uuid=NULL is never true, so a null uuid matches no row and the method returns
        // null.
        if (uuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uuid);
        }
        this.database.assertNotSuspendingTransaction();
        AWSPinpointTask task = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name once, so reading rows does not depend on the table's
            // column order; a missing column throws.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            // LIMIT 1 and moveToFirst read at most one row; with no match, task stays null and
            // null is returned.
            if (cursor.moveToFirst()) {
                task = new AWSPinpointTask(cursor.getInt(keyIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex));
            }
            return task;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<AWSPinpointTask> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AWSPinpointTask", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            // Sized from getCount to avoid regrowth; an empty table gives an empty list, never
            // null.
            ArrayList<AWSPinpointTask> tasks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tasks.add(new AWSPinpointTask(cursor.getInt(keyIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex)));
            }
            return tasks;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(AWSPinpointTask task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * No type converters are needed because the three columns are read as an int and two Strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
