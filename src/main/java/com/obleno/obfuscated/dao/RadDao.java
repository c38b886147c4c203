/*
 * Room data-access interface over two tables, events and sessions, with inserts, updates, deletes
 * and queries whose implementation Room generates. Event rows carry a tracking URL and a locked
 * flag, which callers can filter on and reset for all rows at once.
 */
package com.obleno.obfuscated.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.List;

@Dao
public interface RadDao {
    @Delete
    void delete(EventModel eventModel);

    @Delete
    void delete(SessionModel sessionModel);

    @Query("DELETE FROM events")
    void deleteAllEvents();

    @Query("DELETE FROM sessions")
    void deleteAllSessions();

    @Query("DELETE FROM events WHERE id IN (:list)")
    void deleteEventsFromList(List<Integer> list);

    /**
     * Deletes events whose eventTime is below j minus j2. With j = 1000 and j2 = 300, rows with
     * eventTime under 700 are removed.
     */
    @Query("DELETE FROM events WHERE eventTime < :j - :j2")
    void deleteOlderEvents(long j, long j2);

    /**
     * Uses the same cutoff rule as the events query, applied to the sessions time column.
     */
    @Query("DELETE FROM sessions WHERE time < :j - :j2")
    void deleteOlderSessions(long j, long j2);

    @Query("SELECT * FROM events WHERE trackingUrl = :str AND locked = :i")
    List<EventModel> fetchEventsByTrackingUrl(String str, int i);

    @Query("SELECT * FROM sessions WHERE id = :str")
    SessionModel findSession(String str);

    @Query("SELECT * FROM events")
    List<EventModel> getAllEvents();

    @Query("SELECT * FROM sessions")
    List<SessionModel> getAllSessions();

    @Query("SELECT DISTINCT trackingUrl FROM events")
    List<String> getTrackingUrls();

    @Insert
    void insert(EventModel eventModel);

    @Insert
    void insert(SessionModel sessionModel);

    /**
     * Clears the locked flag on every event row, so all rows then match a fetch with locked = 0.
     */
    @Query("UPDATE events SET locked = 0")
    void unlockEvents();

    @Update
    void update(EventModel eventModel);

    @Update
    void update(SessionModel sessionModel);
}
