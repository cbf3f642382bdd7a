/*
 * Sets a MiniPackImage's clip from its current size and redraws it, so it has to run after layout,
 * once width and height are known.
 */
package callbacks;

import com.calnebex.beatloop.components.MiniPackImage;

/**
 * Gives a MiniPackImage its clip once it is laid out: a rectangle of its size with corners of a
 * sixteenth of the longer side.
 */
public final class ClipPathUpdater implements Runnable {
    public final MiniPackImage view;

    public ClipPathUpdater(MiniPackImage view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.clipPath = ImageLayoutUpdater.roundClip(view);
        view.invalidate();
    }
}
