/*
 * Room entity for one stored mercury event: a uuid, a type string, and the event and client fields
 * kept as raw bytes. EventDao inserts these and deletes them by uuid, so deletion matches the uuid
 * rather than the generated id.
 */
package com.obleno.mercury.plugin.internal.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored mercury event; an id of 0 lets the table assign one. */
@Entity(tableName = "mercury_event")
public final class MercuryEvent {
    @PrimaryKey(autoGenerate = true)
    private final int id;
    private final String uuid;
    private final String type;
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    private final byte[] event;
    /**
     * Stored in the client_fields column as a BLOB; the other columns keep their field names.
     */
    @ColumnInfo(name = "client_fields", typeAffinity = ColumnInfo.BLOB)
    private final byte[] clientFields;

    public MercuryEvent(int id, String uuid, String type, byte[] event, byte[] clientFields) {
        this.id = id;
        this.uuid = uuid;
        this.type = type;
        this.event = event;
        this.clientFields = clientFields;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public byte[] getEvent() {
        return event;
    }

    public byte[] getClientFields() {
        return clientFields;
    }
}
