/*
 * Singleton that forwards push payloads to React Native JavaScript as PushReceived device events.
 * AirshipListener calls emit on the shared instance, but payloads are dropped, not queued, until
 * setEnabled stores a context.
 */
package com.elvoria.gruvr.v11;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Emits each push payload to JavaScript as event PUSH_RECEIVED while enabled with a React context.
 */
public class EventEmitter {

    public static final String PUSH_RECEIVED = "PushReceived";
    private static final EventEmitter instance = new EventEmitter();
    private ReactApplicationContext reactContext;

    public static EventEmitter shared() {
        return instance;
    }

    public void setEnabled(Context context, boolean enabled) {
        // Enabling casts the given context to ReactApplicationContext, and disabling clears it so
        // that emit does nothing.
        reactContext = enabled ? (ReactApplicationContext) context : null;
    }

    public void emit(String payload) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(PUSH_RECEIVED, payload);
        }
    }
}
