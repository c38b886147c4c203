/*
 * Runs Robolectric tests against the app. Before each test, MainActivity is set up, and the React
 * Native host and its PushTagsHelper module are fetched. The tests then drive the helper's tag,
 * token, payload, listener and settings calls, location logging across the activity lifecycle,
 * WorkManager work, the push notification, and the conversion of React maps to JSON. Results are
 * read right after each helper call, so the callbacks are expected to run before the call returns.
 */
package com.elvoria.gruvr.v11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.elvoria.gruvr.v11.auto.model.UpdatedTrackInfo;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<MainActivity> controller;
    private ReactNativeHost host;
    private PushTagsHelper helper;
    /**
     * A single shared slot that the callback lambdas write into, because lambdas cannot assign to
     * a local variable.
     */
    private final Object[] got = new Object[1];

    @Before
    public void launch() {
        // setup runs create, start, postCreate, resume and visible in order, so each test begins
        // with a resumed activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        helper = (PushTagsHelper) host.getNativeModule("PushTagsHelper");
    }

    /**
     * Delivers a message through the Airship push manager as if it had been received, with one
     * string extra as its payload.
     */
    private static void push(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        UAirship.shared().getPushManager().deliverPush(new PushMessage(extras));
    }

    @Test
    public void launchShowsSplashOverRootAndKeepsNewestIntent() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The first child of content is the root view, with its tag. The second child is a
        // container holding an ImageView, added later so it sits on top of the root.
        assertEquals("ElvoRia", content.getChildAt(0).getTag());
        assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof ImageView);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // newIntent calls onNewIntent, and assertSame passes only if the activity stores the new
        // intent with setIntent.
        controller.newIntent(intent);
        assertSame(intent, controller.get().getIntent());
    }

    @Test
    public void locationLoggedOnlyWhileStarted() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // A fix while the activity is started produces one log under the Location tag. After stop,
        // a second fix must leave the count at 1.
        shadowOf(manager).simulateLocation(location);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Location").size());
        controller.stop();
        shadowOf(manager).simulateLocation(new Location(location));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Location").size());
    }

    @Test
    public void tagsAddedListedRemoved() {
        helper.subscribeToPushTag("jazz");
        helper.subscribeToPushTag("news");
        helper.unsubscribeFromTag("jazz");
        // After adding jazz and news and removing jazz, only news is expected in the list.
        helper.getAllTags(v -> got[0] = v);
        ReadableArray tags = (ReadableArray) got[0];
        assertEquals(1, tags.size());
        assertEquals("news", tags.getString(0));
    }

    @Test
    public void providerAndChannelId() {
        helper.getPushProvider(v -> got[0] = v);
        assertEquals("airship", got[0]);
        helper.getDeviceToken(v -> got[0] = v);
        assertNotNull(got[0]);
        assertEquals(UAirship.shared().getChannel().getId(), got[0]);
    }

    @Test
    public void lastPushPayload() {
        push("url", "gruvr://show/7");
        helper.getInitialURL(v -> got[0] = v);
        // The expected JSON writes each slash as \/, as Android's org.json does.
        assertEquals("{\"url\":\"gruvr:\\/\\/show\\/7\"}", got[0]);
        // Cleared so the next assertion cannot pass on the value left by getInitialURL.
        got[0] = null;
        // getPayload answers with an argument array, and the payload is its first element.
        helper.getPayload(args -> got[0] = args[0]);
        assertEquals("{\"url\":\"gruvr:\\/\\/show\\/7\"}", got[0]);
    }

    @Test
    public void pushReachesJavaScriptOnlyWhileListened() {
        List<Object> events = new ArrayList<>();
        // Replaces the JS event emitter with a recorder that joins each event name with its data.
        host.getReactContext().setJSModule(RCTDeviceEventEmitter.class, (name, data) -> events.add(name + data));
        // Events are expected only while a listener is counted. n=1 comes before any add. n=2
        // comes after one add. n=3 comes after removing two. n=4 comes after two adds and one
        // removal leave one.
        push("n", "1");
        helper.addAndroidListener("push");
        push("n", "2");
        helper.removeAndroidListeners(2);
        push("n", "3");
        helper.addAndroidListener("push");
        helper.addAndroidListener("push");
        helper.removeAndroidListeners(1);
        push("n", "4");
        helper.removeAndroidListeners(1);
        assertEquals(List.of("PushReceived{\"n\":\"2\"}", "PushReceived{\"n\":\"4\"}"), events);
    }

    @Test
    public void openSettingsStartsAppDetails() {
        // The activity is started from outside an activity, which is why NEW_TASK must be set; the
        // data names this app's package.
        helper.openSettings();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.elvoria.gruvr.v11", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void workManagerRunsWorkerToSuccess() throws Exception {
        // The test WorkManager runs work on a synchronous executor, so the work has finished once
        // the enqueue result is returned.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(PushJobService.class);
        workManager.enqueue(request).getResult().get();
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void notificationOpensMainActivity() {
        // Calls generateNotification directly on a worker built for tests, without running the
        // worker.
        TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), PushJobService.class).build().generateNotification(RuntimeEnvironment.getApplication(), "Now on air");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Expects the notification to have been posted with id 0, and its channel to have been
        // created.
        Notification n = shadowOf(manager).getNotification(0);
        assertNotNull(n.getChannelId());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertEquals("Station App", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Now on air", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void mapsConvertToJson() throws Exception {
        // The map mixes a null value with a nested map and array. The expected JSON drops the null
        // entry "gone" but keeps the null inside the array.
        JavaOnlyMap map = JavaOnlyMap.of("title", "T", "artwork", "W", "artist", "A", "gone", null,
                "inner", JavaOnlyMap.of("list", JavaOnlyArray.of(1.5, null, true, JavaOnlyMap.of("k", "v"), JavaOnlyArray.of("x"))));
        assertEquals("{\"title\":\"T\",\"artwork\":\"W\",\"artist\":\"A\",\"inner\":{\"list\":[1.5,null,true,{\"k\":\"v\"},[\"x\"]]}}",
                ReadableMapExtensionsKt.toJSONObject(map).toString());
        // Only title, artwork and artist are read. A map missing any of them makes
        // toUpdatedTrackInfo throw JSONException.
        assertEquals(new UpdatedTrackInfo("T", "W", "A"), ReadableMapExtensionsKt.toUpdatedTrackInfo(map));
        assertThrows(JSONException.class, () -> ReadableMapExtensionsKt.toUpdatedTrackInfo(JavaOnlyMap.of("title", "T")));
    }
}
