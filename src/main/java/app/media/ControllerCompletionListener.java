/*
 * Forwards MediaPlayer completion to the owning AbstractBase's completionListener, passing the
 * owner itself.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

import app.player.AbstractBase;


public final class ControllerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AbstractBase owner;

    public ControllerCompletionListener(AbstractBase abstractBase) {
        this.owner = abstractBase;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AbstractBase this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // completionListener is not null-checked, so it must be set before any playback completes;
        // otherwise this throws NullPointerException.
        this$0.completionListener.onReady(this$0);
    }
}
