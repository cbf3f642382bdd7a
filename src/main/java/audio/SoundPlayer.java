/*
 * Keeps one shared instance. onPageChange asks the audio service of TrackedActivity.appContext to
 * play the standard key click. It silently does nothing when there is no context or no audio
 * service.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;

import app.media.TrackedActivity;

/**
 * The app's interface sounds: a page change plays the system click.
 */
public final class SoundPlayer {
    public static final SoundPlayer instance = new SoundPlayer();

    public final void onPageChange() {
        Context context = TrackedActivity.appContext;
        if (context == null) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
