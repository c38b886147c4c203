/*
 * Turns an event JSON into a string in the background. On completion it publishes that string,
 * with the task's timestamp, to each registered ad session whose id is in sessionIds, then tells
 * the callback it has finished. It does not read or update the shared source.
 */
package com.obleno.obfuscated.tasks;

import com.obleno.obfuscated.adsession.AdSession;
import com.obleno.obfuscated.registry.AdSessionRegistry;

import java.util.HashSet;

import org.json.JSONObject;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public class SessionEventTask extends SessionTask {
    @Override // com.obleno.obfuscated.tasks.BaseTask
    public void deliverResult(String result) {
        // The registry may be null; publishing is then skipped, but the callback below still runs.
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        if (registry != null) {
            for (AdSession adSession : registry.getAdSessions()) {
                if (this.sessionIds.contains(adSession.getAdSessionId())) {
                    // Events are published even when result is null or empty, unlike the state task.
                    adSession.getAdSessionStatePublisher().publishEvent(result, this.timestamp);
                }
            }
        }
        // The callback runs only after publishing, so a TaskQueue starts the next task once this
        // event has gone out.
        TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onTaskFinished(this);
        }
    }

    @Override // com.obleno.obfuscated.tasks.BaseTask
    public String doInBackground(Object... params) {
        return this.eventJson.toString();
    }

    public SessionEventTask(BaseTask.JsonSource jsonSource, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jsonSource, sessionIds, json, timestamp);
    }

    @Override
    public void onPostExecute(String result) {
        deliverResult(result);
    }
}
