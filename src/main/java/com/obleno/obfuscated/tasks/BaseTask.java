/*
 * Base for background tasks that run on an executor and then notify one callback when they finish.
 * Subclasses supply doInBackground. AsyncTask passes its result to onPostExecute on the main
 * thread, which forwards it to deliverResult, which then calls the callback if one is set.
 */
package com.obleno.obfuscated.tasks;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public abstract class BaseTask extends AsyncTask<Object, Void, String> {
    public TaskCallback callback;
    // Shared JSON holder that subclasses read from and store into.
    public final JsonSource source;

    public interface JsonSource {
        void consume(JSONObject json);

        JSONObject getJson();
    }

    public interface TaskCallback {
        void onTaskFinished(BaseTask baseTask);
    }

    public BaseTask(JsonSource jsonSource) {
        this.source = jsonSource;
    }

    public void setCallback(TaskCallback taskCallback) {
        this.callback = taskCallback;
    }

    // Ignores result; subclasses override this to use it. With no callback set the task ends
    // silently, so a TaskQueue holding it as current would not move on.
    public void deliverResult(String result) {
        TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onTaskFinished(this);
        }
    }

    // Passes no parameters. An AsyncTask instance can be executed only once, so each task object
    // runs a single time.
    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor, new Object[0]);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String result) {
        deliverResult(result);
    }
}
