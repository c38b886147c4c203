/*
 * Publishes a session state only when it differs from the last one stored in the shared source. In
 * the background it compares eventJson with source.getJson(). If they are equal it returns null;
 * otherwise it stores eventJson in the source and returns its string form. On completion a
 * non-empty result is sent to each matching registered session with the timestamp, and the
 * callback runs either way.
 */
package com.obleno.obfuscated.tasks;

import android.text.TextUtils;

import com.obleno.obfuscated.adsession.AdSession;
import com.obleno.obfuscated.registry.AdSessionRegistry;
import com.obleno.obfuscated.util.JsonUtils;

import java.util.HashSet;

import org.json.JSONObject;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public class SessionStateTask extends SessionTask {
    @Override // com.obleno.obfuscated.tasks.BaseTask
    public void deliverResult(String result) {
        // Null from doInBackground means the state is unchanged, so nothing is published;
        // TextUtils.isEmpty also treats an empty string as nothing to send.
        if (!TextUtils.isEmpty(result)) {
            AdSessionRegistry registry = AdSessionRegistry.getInstance();
            if (registry != null) {
                for (AdSession adSession : registry.getAdSessions()) {
                    if (this.sessionIds.contains(adSession.getAdSessionId())) {
                        adSession.getAdSessionStatePublisher().publishState(result, this.timestamp);
                    }
                }
            }
        }
        // Runs whether or not anything was published, so a queue moves past an unchanged state.
        TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onTaskFinished(this);
        }
    }

    @Override // com.obleno.obfuscated.tasks.BaseTask
    public String doInBackground(Object... params) {
        // Nothing to publish when the state has not changed
        if (JsonUtils.isEqual(this.eventJson, this.source.getJson())) {
            return null;
        }
        // Storing the state before returning makes the next SessionStateTask compare against it,
        // which relies on tasks running one at a time, as TaskQueue does.
        this.source.consume(this.eventJson);
        return this.eventJson.toString();
    }

    public SessionStateTask(BaseTask.JsonSource jsonSource, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(jsonSource, sessionIds, json, timestamp);
    }

    @Override
    public void onPostExecute(String result) {
        deliverResult(result);
    }
}
