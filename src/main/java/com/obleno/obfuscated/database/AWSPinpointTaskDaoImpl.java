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
                // nullif(?, 0) turns a key of 0 into NULL so SQLite assigns a new rowid; a nonzero
                // key replaces the existing row.
                return "INSERT OR REPLACE INTO `AWSPinpointTask` (`key`,`uuid`,`payload`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement statement, AWSPinpointTask aWSPinpointTask) {
                statement.bindLong(1, aWSPinpointTask.getKey());
                // Null uuid or payload is stored as SQL NULL rather than failing the bind.
                if (aWSPinpointTask.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, aWSPinpointTask.getUuid());
                }
                if (aWSPinpointTask.getPayload() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, aWSPinpointTask.getPayload());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AWSPinpointTask>(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletion matches on key only, so a task with key 0 that was never reloaded from
                // the table deletes nothing.
                return "DELETE FROM `AWSPinpointTask` WHERE `key` = ?";
            }

            public void bind(SupportSQLiteStatement statement, AWSPinpointTask value) {
                statement.bindLong(1, value.getKey());
            }
        };
    }

    @Override
    public void delete(AWSPinpointTask aWSPinpointTask) {
        // Writes run in an explicit transaction; endTransaction in finally rolls back if the
        // adapter throws before setTransactionSuccessful.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(aWSPinpointTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AWSPinpointTask findByUUID(String str) {
        // Returns null when no row matches; a null uuid binds NULL, and uuid=NULL never matches in
        // SQL, so null input always yields null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AWSPinpointTask WHERE uuid=? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        AWSPinpointTask aWSPinpointTask = null;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "payload");
            if (query.moveToFirst()) {
                // Key is read with getInt, so keys beyond the int range would be truncated.
                aWSPinpointTask = new AWSPinpointTask(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
            }
            return aWSPinpointTask;
        } finally {
            // Cursor and pooled query are released even if column lookup throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<AWSPinpointTask> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AWSPinpointTask", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "payload");
            // Presizes to the row count; an empty table returns an empty list, never null.
            ArrayList<AWSPinpointTask> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new AWSPinpointTask(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insert(AWSPinpointTask aWSPinpointTask) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(aWSPinpointTask);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
