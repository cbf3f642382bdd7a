/*
 * Builds a rounded-rectangle clip from a view's current size, stores it on a PackImage and
 * redraws; roundClip is shared with MiniPackImage.
 */
package callbacks;

import android.graphics.Path;
import android.view.View;

import com.calnebex.beatloop.components.PackImage;

/**
 * Gives a PackImage its clip once it is laid out: a rectangle of its size with corners of a
 * sixteenth of the longer side.
 */
public final class ImageLayoutUpdater implements Runnable {
    public final PackImage view;

    public ImageLayoutUpdater(PackImage view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.clipPath = roundClip(view);
        view.invalidate();
    }

    // also the clip of a MiniPackImage (ClipPathUpdater)
    public static Path roundClip(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // For example, a 320 by 160 view gets a corner radius of 20; before layout both sizes are
        // 0 and the path is empty.
        float round = Math.max(width, height) / 16f;
        Path path = new Path();
        path.addRoundRect(0, 0, width, height, round, round, Path.Direction.CW);
        return path;
    }
}
