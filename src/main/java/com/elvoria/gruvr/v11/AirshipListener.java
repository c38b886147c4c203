package com.elvoria.gruvr.v11;

import android.os.Bundle;

import com.urbanairship.push.PushListener;
import com.urbanairship.push.PushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Airship push listener: keeps the payload of the last push received (its extras as a JSON string)
 * and hands it to JavaScript through EventEmitter.
 */
public class AirshipListener implements PushListener {

    @Override
    public void onPushReceived(PushMessage message, boolean notificationPosted) {
        Bundle extras = message.getPushBundle();
        Map<String, Object> values = new HashMap<>();
        for (String key : extras.keySet()) {
            // Every extra is copied whatever its type; a later push replaces the whole payload
            // rather than merging.
            values.put(key, extras.get(key));
        }
        // Stored before emitting, so JavaScript that missed the event can still read it through
        // getMessagePayload.
        PushJobService.payload = new JSONObject(values).toString();
        EventEmitter.shared().emit(PushJobService.payload);
    }

    public static String getMessagePayload() {
        return PushJobService.payload;
    }
}
