/*
 * Handles the end of playback for an AbstractBase player. It first passes the player to the
 * optional ReadyListener, then clears the player's playing flag, turns looping off and drops
 * currentSound.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

import app.saveaudio.PlayableButtonResultHandler;

import app.player.AbstractBase;


public final class CompletionCallbackListener implements MediaPlayer.OnCompletionListener {
    public final ReadyListener callback;
    public final AbstractBase owner;

    public CompletionCallbackListener(PlayableButtonResultHandler callback, AbstractBase abstractBase) {
        this.callback = callback;
        this.owner = abstractBase;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AbstractBase this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ReadyListener readyListener = this.callback;
        // The callback runs before the reset below, so it still sees isPlaying and currentSound as
        // they were when playback ended. A null callback just skips the notification.
        if (readyListener != null) {
            readyListener.onReady(this$0);
        }
        this$0.isPlaying = false;
        this$0.mediaPlayer.setLooping(false);
        this$0.currentSound = null;
    }
}
