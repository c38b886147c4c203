/*
 * On the background thread it hands null to the shared source and returns null, so the callback
 * fires with no result.
 */
package com.obleno.obfuscated.tasks;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public class EmptyResultTask extends BaseTask {
    @Override
    public String doInBackground(Object... params) {
        this.source.consume(null);
        return null;
    }

    public EmptyResultTask(BaseTask.JsonSource jsonSource) {
        super(jsonSource);
    }
}
