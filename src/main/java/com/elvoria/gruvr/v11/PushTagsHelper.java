/*
 * Exposes push calls to JavaScript as a React Native module backed by the Airship channel. It
 * edits and lists channel tags, returns the channel id as the device token, passes on the payload
 * held by AirshipListener and opens this app's system settings page. It also counts JavaScript
 * event subscriptions, so the shared EventEmitter is switched on when a listener is added and
 * switched off once the count falls to zero. Promise methods answer JavaScript asynchronously;
 * void methods give no reply.
 */
package com.elvoria.gruvr.v11;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.tasks.Task;
import com.urbanairship.UAirship;

import java.util.Set;

import javax.annotation.Nullable;

public class PushTagsHelper extends ReactContextBaseJavaModule {

    public static final String TAG = "v11";
    private ReactApplicationContext mApplicationContext;

    public PushTagsHelper(ReactApplicationContext reactContext) {
        super(reactContext);
        mApplicationContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds the module under this string in NativeModules, so renaming it breaks
        // every caller.
        return "PushTagsHelper";
    }

    @ReactMethod
    public void getPushProvider(Promise promise) {
        promise.resolve("airship");
    }

    @ReactMethod
    public void subscribeToPushTag(String tag) {
        // Tag edits collect in the editor and take effect only when apply runs.
        UAirship.shared().getChannel().editTags().addTag(tag).apply();
    }

    @ReactMethod
    public void getDeviceToken(Promise promise) {
        // Resolves with the Airship channel id, not a raw push-service token.
        promise.resolve(UAirship.shared().getChannel().getId());
    }

    private static void resolveDeviceToken(Promise promise, Task<String> task) {
        promise.resolve(task.getResult());
    }

    @ReactMethod
    public void getInitialURL(Promise promise) {
        // Returns the same AirshipListener payload as getPayload, but through a promise instead of
        // a callback.
        promise.resolve(AirshipListener.getMessagePayload());
    }

    @ReactMethod
    public void getPayload(Callback successCallback) {
        // Any exception, whether from reading the payload or from invoking the callback, is only
        // logged, so JavaScript gets no reply in that case.
        try {
            successCallback.invoke(AirshipListener.getMessagePayload());
        } catch (Exception e) {
            Log.i(TAG, e + "");
        }
    }

    @ReactMethod
    public void getAllTags(Promise promise) {
        WritableArray writableArray = Arguments.createArray();

        // Copies the tag set into a bridge array because a Java Set cannot cross the bridge; an
        // empty set resolves to an empty array.
        Set<String> tags = UAirship.shared().getChannel().getTags();
        for (String tag : tags) {
            writableArray.pushString(tag);
        }

        promise.resolve(writableArray);
    }

    @ReactMethod
    public void unsubscribeFromTag(String tag) {
        UAirship.shared().getChannel().editTags().removeTag(tag).apply();
    }

    @ReactMethod
    public void enablePushNotifications() {

    }

    @ReactMethod
    public void enableLocationServices() {

    }

    @ReactMethod
    public void openSettings() {
        Intent intent = new Intent();
        // Opens the system app-details page for this package. NEW_TASK is needed because the start
        // comes from an application context, not an activity; NO_HISTORY and EXCLUDE_FROM_RECENTS
        // keep that screen out of the back stack and the recents list.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + mApplicationContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mApplicationContext.startActivity(intent);
    }

    private void sendEvent(String eventName, @Nullable WritableMap params) {
        mApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Listeners added minus listeners removed, held at zero or above.
     */
    private long listenerCount = 0;

    @ReactMethod
    public void removeAndroidListeners(int len){
        Log.i(PushTagsHelper.TAG, "Listener - Event listeners removed: " + len);
        // Example: with a count of 2, removing 5 gives -3, which is clamped to 0 and switches the
        // emitter off; removing 1 from 2 leaves 1 and keeps it on.
        listenerCount -= len;
        if (listenerCount < 0) {
            listenerCount = 0;
        }
        if (listenerCount == 0) {
            EventEmitter.shared().setEnabled(getReactApplicationContext(), false);
        }
    }

    @ReactMethod
    public void addAndroidListener(String event) {
        Log.i(PushTagsHelper.TAG, "Listener - Event listener added: " + event);
        listenerCount += 1;
        // Enables on every add, not just the first, so the call repeats each time the count rises.
        EventEmitter.shared().setEnabled(getReactApplicationContext(), true);
    }


}
