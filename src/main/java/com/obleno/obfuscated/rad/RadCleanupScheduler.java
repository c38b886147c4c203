/*
 * Repeating main-looper job that purges expired RAD events and sessions. setup cancels any earlier
 * chain and schedules the first run one interval ahead. Each run then reschedules itself, with or
 * without storage. Expiry uses RadStorage's current expiration seconds.
 */
package com.obleno.obfuscated.rad;

import android.os.Handler;
import android.os.Looper;

import com.obleno.obfuscated.dao.RadDao;

import java.util.concurrent.TimeUnit;

public final class RadCleanupScheduler {
    public static final RadCleanupScheduler INSTANCE = new RadCleanupScheduler();
    private Handler handler;
    private long intervalMillis;
    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            // Does nothing while the storage is closed.
            RadDao dao = RadStorage.INSTANCE.getDao();
            if (dao != null) {
                long now = System.currentTimeMillis();
                // For example, 604800 seconds becomes a maxAge of 604800000 ms, which is seven
                // days.
                long maxAge = TimeUnit.SECONDS.toMillis(RadStorage.INSTANCE.getExpirationSeconds());
                dao.deleteOlderEvents(now, maxAge);
                dao.deleteOlderSessions(now, maxAge);
            }
            handler.postDelayed(this, intervalMillis);
        }
    };

    public final void setup(long intervalSeconds) {
        if (handler != null) {
            handler.removeCallbacks(run);
        }
        handler = new Handler(Looper.getMainLooper());
        intervalMillis = TimeUnit.SECONDS.toMillis(intervalSeconds);
        handler.postDelayed(run, intervalMillis);
    }
}
