package com.obleno.obfuscated.dao;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.List;

public interface RadDao {
    void delete(EventModel eventModel);

    void delete(SessionModel sessionModel);

    void deleteAllEvents();

    void deleteAllSessions();

    void deleteEventsFromList(List<Integer> list);

    /**
     * Two long bounds are passed; their meaning is defined by the implementation.
     */
    void deleteOlderEvents(long j, long j2);

    void deleteOlderSessions(long j, long j2);

    /**
     * The int argument accompanies the tracking URL filter.
     */
    List<EventModel> fetchEventsByTrackingUrl(String str, int i);

    SessionModel findSession(String str);

    List<EventModel> getAllEvents();

    List<SessionModel> getAllSessions();

    List<String> getTrackingUrls();

    void insert(EventModel eventModel);

    void insert(SessionModel sessionModel);

    /**
     * Pairs with fetching events for submission; unlocks events for later processing.
     */
    void unlockEvents();

    void update(EventModel eventModel);

    void update(SessionModel sessionModel);
}
