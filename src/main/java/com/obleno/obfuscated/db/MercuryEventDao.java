/*
 * Stores and reads MercuryEvent rows in the mercury_event table through Room. The constructor
 * builds two reusable statements: an insert adapter that writes all five columns and a delete
 * statement keyed on uuid. insert and delete each run in their own transaction. deleteAll wraps
 * EventDao.DefaultImpls.deleteAll, which is handed this DAO, in one outer transaction. getAll maps
 * every row back into a MercuryEvent, keeping SQL NULLs as Java nulls.
 */
package com.obleno.obfuscated.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleno.mercury.plugin.internal.db.MercuryEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class MercuryEventDao implements EventDao {
    public final RoomDatabase database;
    /**
     * Compiled once per DAO and reused for every insert call, so the SQL is not re-prepared for
     * each batch.
     */
    public final EntityInsertionAdapter<MercuryEvent> insertAdapter;
    /**
     * Hands out one shared compiled statement; each acquire must be matched by a release, as
     * delete does in its finally block.
     */
    public final SharedSQLiteStatement deleteStatement;

    public MercuryEventDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MercuryEvent>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, so such a row is inserted without an
                // explicit id. A nonzero id such as 5 is stored as given. A row that conflicts on
                // a unique column replaces the existing row rather than failing the insert.
                return "INSERT OR REPLACE INTO `mercury_event` (`id`,`uuid`,`type`,`event`,`client_fields`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MercuryEvent value) {
                // Bind positions 1 to 5 follow the column order in the INSERT text, so changing
                // either one means changing both.
                statement.bindLong(1, value.getId());
                // Nullable values go through bindNull, because bindString and bindBlob are only
                // used with non-null values here; the same pattern repeats for type, event and
                // client_fields.
                if (value.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUuid());
                }

                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }

                if (value.getEvent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, value.getEvent());
                }

                if (value.getClientFields() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, value.getClientFields());
                }

            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A null uuid is bound as NULL, and uuid=NULL is never true in SQL, so deleting
                // with null removes nothing and returns 0.
                return "DELETE FROM mercury_event where uuid=?";
            }
        };
    }

    /**
     * No type converters are needed, since every column maps to a long, int, String or byte array.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insert(MercuryEvent... events) {
        // Room's guard against running this blocking method while a suspending transaction is open
        // on the thread.
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();

        List<Long> insertResultList;
        try {
            // Returns one row id per event, in argument order, so inserting three events yields a
            // list of three ids.
            insertResultList = this.insertAdapter.insertAndReturnIdsList(events);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if any bind or
            // insert throws, the whole batch is rolled back.
            database.endTransaction();
        }

        return insertResultList;
    }

    @Override
    public int delete(String uuid) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and is released in the
        // finally block, even when the delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuid);
        }

        database.beginTransaction();

        int deletedRows;
        try {
            // The count of rows whose uuid matched, which is 0 when none exist.
            deletedRows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteStatement.release(statement);
        }

        return deletedRows;
    }

    @Override
    public int deleteAll(Collection<MercuryEvent> eventList) {
        // The outer transaction makes whatever deletes DefaultImpls.deleteAll issues through this
        // DAO commit or roll back together.
        this.database.beginTransaction();

        int deletedCount;
        try {
            deletedCount = EventDao.DefaultImpls.deleteAll(this, eventList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return deletedCount;
    }

    @Override
    public List<MercuryEvent> getAll() {
        final String sql = "SELECT * FROM mercury_event";
        // A pooled query with zero bind arguments; it must be released, which happens at the end
        // of the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<MercuryEvent> list;
        try {
            // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if
            // the result lacks a column, for example after a schema change.
            int columnIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int columnTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int columnClientFieldsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_fields");
            // Presized to the row count, so an empty table gives an empty list, never null.
            List<MercuryEvent> resultList = new ArrayList<>(cursor.getCount());


            while (cursor.moveToNext()) {
                // id is read with getInt even though the insert binds it as a long.
                int id = cursor.getInt(columnIdIndex);
                String uuid = null;
                if (!cursor.isNull(columnUuidIndex)) {
                    uuid = cursor.getString(columnUuidIndex);
                }

                String type = null;
                if (!cursor.isNull(columnTypeIndex)) {
                    type = cursor.getString(columnTypeIndex);
                }

                byte[] event = null;
                if (!cursor.isNull(columnEventIndex)) {
                    event = cursor.getBlob(columnEventIndex);
                }

                byte[] clientFields = null;
                if (!cursor.isNull(columnClientFieldsIndex)) {
                    clientFields = cursor.getBlob(columnClientFieldsIndex);
                }

                MercuryEvent mercuryEvent = new MercuryEvent(id, uuid, type, event, clientFields);
                resultList.add(mercuryEvent);
            }

            list = resultList;
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so a failure
            // while mapping rows still frees both.
            cursor.close();
            query.release();
        }

        return list;
    }
}
