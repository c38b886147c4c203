// Stand-in for Airship's UAirship (not served): take-off makes the channel, the push manager and the
// location manager, then calls the ready callback.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.location.AirshipLocationManager;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship instance;
    private final AirshipChannel channel = new AirshipChannel();
    private final PushManager pushManager = new PushManager();
    private final AirshipLocationManager locationManager;

    private UAirship(Application application) {
        locationManager = new AirshipLocationManager(application);
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static void takeOff(Application application, OnReadyCallback readyCallback) {
        instance = new UAirship(application);
        readyCallback.onAirshipReady(instance);
    }

    /**
     * Before takeOff this stub returns null, unlike Airship, which throws IllegalStateException
     * when take-off has not been called.
     */
    public static UAirship shared() {
        return instance;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipLocationManager getLocationManager() {
        return locationManager;
    }
}
