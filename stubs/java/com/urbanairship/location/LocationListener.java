// Stand-in for Airship's location LocationListener (not served): told of each new location.
package com.urbanairship.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
