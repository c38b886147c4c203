// Stand-in for Airship's AirshipLocationManager (not served): while updates are enabled, a listener is
// registered and the app is in the foreground (or background updates are allowed), it asks Android's
// LocationManager for updates and passes each location to its listeners.
package com.urbanairship.location;

import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;

public class AirshipLocationManager implements Application.ActivityLifecycleCallbacks {
    private final LocationManager locationManager;
    private final List<LocationListener> listeners = new ArrayList<>();
    private final android.location.LocationListener forward = location -> {
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    };
    private boolean enabled, backgroundAllowed, requesting;
    private int startedActivities;

    public AirshipLocationManager(Application application) {
        locationManager = application.getSystemService(LocationManager.class);
        application.registerActivityLifecycleCallbacks(this);
    }

    public static AirshipLocationManager shared() {
        return UAirship.shared().getLocationManager();
    }

    public void setLocationUpdatesEnabled(boolean enabled) {
        // Kept only in memory here; Airship's manager also stores this setting in its preferences.
        this.enabled = enabled;
        update();
    }

    public void setBackgroundLocationAllowed(boolean allowed) {
        backgroundAllowed = allowed;
        update();
    }

    public void addLocationListener(LocationListener listener) {
        listeners.add(listener);
        update();
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
        update();
    }

    private void update() {
        boolean on = enabled && !listeners.isEmpty() && (backgroundAllowed || startedActivities > 0);
        if (on && !requesting) {
            // The stub always asks for the GPS provider with no minimum time or distance, while
            // Airship's manager takes these from its location request options.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, forward, Looper.getMainLooper());
        } else if (!on && requesting) {
            locationManager.removeUpdates(forward);
        }
        requesting = on;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        update();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        update();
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
