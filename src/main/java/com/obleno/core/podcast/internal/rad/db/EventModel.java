package com.obleno.core.podcast.internal.rad.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obleno.obfuscated.rad.TimedEvent;

/**
 * One RAD event: its body is sent to its tracking URL; locked while a submission is in flight.
 */
@Entity(tableName = "events")
public class EventModel implements TimedEvent {
    /**
     * 0 until Room inserts the row and assigns an id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String trackingUrl;
    public String sessionId;
    /**
     * May be null; EventTimeComparator decides where such events sort.
     */
    public Long eventTime;
    public String body;
    /**
     * Not a constructor parameter, so new events start unlocked.
     */
    public boolean locked;

    public EventModel(String trackingUrl, String sessionId, Long eventTime, String body) {
        this.trackingUrl = trackingUrl;
        this.sessionId = sessionId;
        this.eventTime = eventTime;
        this.body = body;
    }

    @Override
    public Long getEventTime() {
        return eventTime;
    }
}
