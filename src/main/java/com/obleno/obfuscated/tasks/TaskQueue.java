/*
 * Runs tasks strictly one after another. enqueue makes itself each task's callback and starts a
 * task only when none is current. onTaskFinished polls the next pending task and starts it.
 * current is null only while nothing is running and the deque is empty.
 */
package com.obleno.obfuscated.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@java.lang.SuppressWarnings({"RedundantSuppression","unused"})
public class TaskQueue implements BaseTask.TaskCallback {
    public BaseTask current = null;
    public final ThreadPoolExecutor executor;
    public final ArrayDeque<BaseTask> pending = new ArrayDeque<>();

    @Override
    public void onTaskFinished(BaseTask baseTask) {
        // Cleared before polling so that, if pending is empty, current ends up null and the next
        // enqueue starts its task at once.
        this.current = null;
        BaseTask next = this.pending.poll();
        this.current = next;
        if (next != null) {
            next.executeOn(this.executor);
        }
    }

    public void enqueue(BaseTask baseTask) {
        baseTask.setCallback(this);
        this.pending.add(baseTask);
        // If a task is running, the new one waits in pending until onTaskFinished starts it.
        if (this.current == null) {
            BaseTask next = this.pending.poll();
            this.current = next;
            if (next != null) {
                next.executeOn(this.executor);
            }
        }
    }

    public TaskQueue() {
        // One core thread, one maximum thread and an unbounded work queue, so submitted work runs
        // one task at a time on a single thread.
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
