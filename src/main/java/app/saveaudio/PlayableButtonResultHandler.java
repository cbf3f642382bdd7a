/*
 * Reacts to a player callback by updating a PlayableButton, and the mode fixed at construction
 * chooses the reaction. Mode 1 starts SharedPlayer.instance and passes start a new mode-0 handler
 * for the same button, so the button is unchecked when start reports back. Mode 0 and any other
 * mode uncheck the button directly. onReady casts its argument to AbstractBase and passes it to
 * handleResult, which rejects null.
 */
package app.saveaudio;

import com.calnebex.beatloop.components.PlayableButton;

import app.media.ReadyListener;
import app.player.AbstractBase;
import app.premium.SharedPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayableButtonResultHandler implements ReadyListener {
    public final int mode;
    public final PlayableButton button;

    public PlayableButtonResultHandler(PlayableButton playableButton, int mode) {
        this.mode = mode;
        this.button = playableButton;
    }

    @Override
    public final void onReady(Object obj) {
        // All three branches do the same cast and call, so the mode only matters inside
        // handleResult. An argument that is not an AbstractBase fails the cast with a
        // ClassCastException.
        switch (this.mode) {
            case 0: {
                handleResult((AbstractBase) obj);
                return;
            }
            case 1: {
                handleResult((AbstractBase) obj);
                return;
            }
            default: {
                handleResult((AbstractBase) obj);
                return;
            }
        }
    }

    public final void handleResult(AbstractBase result) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(result, "result");
                PlayableButton playableButton = this.button;
                playableButton.setChecked(false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(result, "result");
                SharedPlayer player = SharedPlayer.instance;
                // The chained handler uses mode 0, so the second report unchecks the button
                // instead of starting the player again.
                player.start(new PlayableButtonResultHandler(this.button, 0));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "result");
                PlayableButton playableButton2 = this.button;
                playableButton2.setChecked(false);
                return;
            }
        }
    }
}
