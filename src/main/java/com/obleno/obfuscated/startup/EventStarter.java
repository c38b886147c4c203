/*
 * Counts the app's started activities so callers can ask whether any of them is visible. start
 * registers the shared instance with the Application; from then on the framework's start and stop
 * callbacks raise and lower the count, and isForeground reports true while it is above zero. The
 * other lifecycle callbacks do nothing. start needs a Context that is an Application, or the cast
 * throws.
 */
package com.obleno.obfuscated.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Follows the app's activities and keeps whether the app is in the foreground. */
public final class EventStarter implements Application.ActivityLifecycleCallbacks {
    private static final EventStarter instance = new EventStarter();
    /**
     * Rises on each start and falls on each stop. When activity A opens B, B starts before A
     * stops, so the count goes 1, 2, 1 and never touches zero in between.
     */
    private int startedActivities;

    public static EventStarter getInstance() {
        return instance;
    }

    public void start(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
