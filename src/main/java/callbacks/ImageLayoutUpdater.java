package callbacks;

import android.graphics.Path;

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
        int width = view.getWidth();
        int height = view.getHeight();
        float round = Math.max(width, height) / 16f;
        Path path = new Path();
        path.addRoundRect(0, 0, width, height, round, round, Path.Direction.CW);
        view.clipPath = path;
        view.invalidate();
    }
}
