/*
 * Hosts the React Native root component and, while the activity is started, feeds Airship location
 * updates to a listener that only logs each new location. onStart switches foreground location
 * updates on, disallows background location and registers the listener; onStop removes that same
 * listener, so logging happens only between start and stop.
 */
package com.elvoria.gruvr.v11;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.urbanairship.location.AirshipLocationManager;
import com.urbanairship.location.LocationListener;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity {

    /**
     * Held in a field so onStop can remove the exact instance onStart added; a new anonymous
     * listener would not match it.
     */
    LocationListener listener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            Log.i("Location", "New user location " + location);
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls see the newest launch intent, not
        // the one that first created the activity.
        setIntent(intent);

        intent.getAction();

        intent.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the saved state is deliberately not restored
        super.onCreate(null);
        RNBootSplash.initLayout(R.layout.bootsplash, this); // <- display the bootsplash layout over this activity
    }

    @Override
    public void onStart() {
        super.onStart();

        AirshipLocationManager.shared().setLocationUpdatesEnabled(true);
        AirshipLocationManager.shared().setBackgroundLocationAllowed(false);

        AirshipLocationManager.shared().addLocationListener(listener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AirshipLocationManager.shared().removeLocationListener(listener);
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    @Override
    protected String getMainComponentName() {
        // Must equal the name the JavaScript side registers its root component under, or the React
        // view cannot load.
        return "ElvoRia";
    }

}
