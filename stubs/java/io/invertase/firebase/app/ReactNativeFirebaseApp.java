// Stand-in for React Native Firebase's ReactNativeFirebaseApp (the served package needs the real
// React Native and Firebase): only the application context that the app sets and reads.
package io.invertase.firebase.app;

import android.content.Context;

public class ReactNativeFirebaseApp {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
