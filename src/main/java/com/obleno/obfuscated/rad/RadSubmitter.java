/*
 * Periodically sends stored RAD events to their tracking URLs in batches. On each main-looper
 * tick, submit fetches each URL's events, sorts them by event time, locks up to batchSizeLimit of
 * them and posts them as one JSON array on the single background thread. finish then runs back on
 * the main looper: it deletes the batch on a 2xx answer or unlocks it for a later tick. setup's
 * unlock step reaches the database only if RadStorage.setup ran first.
 */
package com.obleno.obfuscated.rad;

import android.os.Handler;
import android.os.Looper;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.obfuscated.comparators.EventTimeComparator;
import com.obleno.obfuscated.dao.RadDao;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class RadSubmitter {
    public static final RadSubmitter INSTANCE = new RadSubmitter();
    /**
     * Runs the POSTs one at a time off the main thread; their results are handled on the main looper.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private Handler handler;
    private long intervalMillis;
    private int batchSizeLimit;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            submit();
            // Reschedules after submit returns; requests run on EXECUTOR, so a slow request
            // doesn't delay the next tick.
            handler.postDelayed(this, intervalMillis);
        }
    };

    public final void setup(long intervalSeconds, int batchSizeLimit) {
        // Cancels any earlier tick, so calling setup twice doesn't start two chains.
        cleanup();
        this.handler = new Handler(Looper.getMainLooper());
        this.intervalMillis = TimeUnit.SECONDS.toMillis(intervalSeconds);
        this.batchSizeLimit = batchSizeLimit;
        // Events still locked by an earlier run will never get an answer: free them.
        RadDao dao = RadStorage.INSTANCE.getDao();
        if (dao != null) {
            dao.unlockEvents();
        }
        handler.postDelayed(tick, intervalMillis);
    }

    public final void cleanup() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    private void submit() {
        RadDao dao = RadStorage.INSTANCE.getDao();
        if (dao == null) {
            return;
        }
        Map<String, String> headers = RadRequestConfig.INSTANCE.getHeaderFields();
        // Captured so each callback posts to this handler even if a later setup replaces the
        // field.
        Handler main = handler;
        for (String url : dao.getTrackingUrls()) {
            List<EventModel> events = dao.fetchEventsByTrackingUrl(url, 0);
            if (events.isEmpty()) {
                continue;
            }
            events.sort(new EventTimeComparator());
            // Earliest events come first: 250 events with a limit of 100 send the 100 earliest,
            // and a limit of 0 posts [].
            List<EventModel> batch = events.subList(0, Math.min(batchSizeLimit, events.size()));
            List<Integer> ids = new ArrayList<>();
            StringBuilder body = new StringBuilder("[");
            for (EventModel event : batch) {
                event.locked = true;
                dao.update(event);
                ids.add(event.id);
                // A comma is added only after the first element, since the length exceeds 1 once
                // anything follows the bracket. Bodies are joined as they are: {"a":1} and {"b":2}
                // give [{"a":1},{"b":2}].
                body.append(body.length() > 1 ? "," : "").append(event.body);
            }
            String json = body.append(']').toString();
            EXECUTOR.execute(() -> {
                int code = post(url, json, headers);
                // Handed back to the main looper, where the DAO and the event objects are updated.
                main.post(() -> finish(dao, batch, ids, code));
            });
        }
    }

    private static void finish(RadDao dao, List<EventModel> batch, List<Integer> ids, int code) {
        // Skipped when the storage was closed (or replaced) while the request was in flight.
        if (dao != RadStorage.INSTANCE.getDao()) {
            return;
        }
        // Any 2xx counts as success; for example, 204 / 100 == 2. Other statuses and -1 unlock the
        // batch for a retry.
        if (code / 100 == 2) {
            dao.deleteEventsFromList(ids);
        } else {
            for (EventModel event : batch) {
                event.locked = false;
                dao.update(event);
            }
        }
    }

    /**
     * Returns the HTTP status, or -1 when no answer came.
     */
    private static int post(String url, String body, Map<String, String> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            // Any I/O failure, including a malformed URL, maps to -1, so finish unlocks the batch.
            return -1;
        }
    }
}
