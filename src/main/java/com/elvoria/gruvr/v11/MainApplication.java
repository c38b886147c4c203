/*
 * The app's Application class, which is also the React Native host. Its host registers one package
 * that exposes PushTagsHelper as a native module. onCreate binds the Firebase app to this context;
 * when the build flag enables Airship, it takes Airship off and attaches an AirshipListener so
 * pushes reach EventEmitter.
 */
package com.elvoria.gruvr.v11;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.urbanairship.UAirship;

import io.invertase.firebase.app.ReactNativeFirebaseApp;

import java.util.Collections;
import java.util.List;

/**
 * The app's start: registers the native modules with React Native and, when enabled, takes Airship
 * off with the push listener.
 */
public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // A single package whose native-module list is just PushTagsHelper, built for each
            // React context.
            return Collections.<ReactPackage>singletonList(
                    reactContext -> Collections.<NativeModule>singletonList(new PushTagsHelper(reactContext)));
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ReactNativeFirebaseApp.setApplicationContext(this);
        if (BuildConfig.enableAirship) {
            // The listener is added inside the takeOff callback, once the Airship instance is
            // ready.
            UAirship.takeOff(this, airship -> airship.getPushManager().addPushListener(new AirshipListener()));
        }
    }
}
