// Stand-in for Airship's PushManager (not served): keeps the push listeners; deliverPush is the call
// the push service makes when a message arrives (no notification is posted here).
package com.urbanairship.push;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private final List<PushListener> listeners = new ArrayList<>();

    public void addPushListener(PushListener listener) {
        listeners.add(listener);
    }

    public void deliverPush(PushMessage message) {
        for (PushListener listener : listeners) {
            listener.onPushReceived(message, false);
        }
    }
}
