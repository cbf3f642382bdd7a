/*
 * Starts a prepared MediaPlayer only if its owner is already marked as playing, then tells the
 * owner's startListener.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

import app.player.AbstractBase;


public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AbstractBase owner;

    public PreparedListener(AbstractBase abstractBase) {
        this.owner = abstractBase;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AbstractBase abstractBase = this.owner;
        Intrinsics.checkNotNullParameter(abstractBase, "this$0");
        // When isPlaying is false, the player stays prepared but idle and no listener is told.
        // startListener is optional and is checked for null.
        if (abstractBase.isPlaying) {
            mediaPlayer.start();
            ReadyListener startListener = abstractBase.startListener;
            if (startListener != null) {
                startListener.onReady(abstractBase);
            }
        }
    }
}
