/*
 * Draws one tutorial step on the StepAnimation overlay. Each frame it takes the mini map's outline
 * in the overlay's coordinates, strokes it with an oscillating alpha, and moves a fading dot left
 * to right across the outline's bounds. isDone reads a shared settings flag, so the overlay drops
 * this step once the map has been moved.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.calnebex.beatloop.components.MainMap;

import app.premium.SettingsStore;

/**
 * The map tutorial step: outlines the mini map with a pulsing stroke and sweeps a dot across it to
 * show that dragging the map moves the loop position. Done once the map has been dragged.
 */
public final class MainMapState {
    public final MainMap mainMap;
    public final StepAnimation animation;
    public final Paint paint;
    public final Paint dotPaint;
    /**
     * Reused every frame so that draw allocates no rectangle.
     */
    private final RectF bounds = new RectF();

    public MainMapState(MainMap mainMap, StepAnimation animation, Paint paint) {
        this.mainMap = mainMap;
        this.animation = animation;
        this.paint = paint;
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is copied once; later colour changes to paint do not reach the dot.
        dotPaint.setColor(paint.getColor());
    }

    public final boolean isDone() {
        return SettingsStore.mainMapMoved;
    }

    public final void draw(Canvas canvas, long time) {
        Path path = mainMap.getPathAdapter().getPath(animation);
        // the outline pulses once a second
        int alpha = (int) (155 + 100 * Math.sin(time / 1000.0 * 2 * Math.PI));
        paint.setAlpha(alpha);
        canvas.drawPath(path, paint);
        // Restoring full alpha keeps the pulse from carrying into later draws with the same paint.
        paint.setAlpha(255);
        // the dot crosses the map, whose outline the path is, every two seconds
        path.computeBounds(bounds, true);
        // fraction goes from 0 to 1 every 2000 ms; at 500 ms it is 0.25, so the dot is a quarter
        // of the way across with alpha 191.
        float fraction = (time % 2000) / 2000f;
        dotPaint.setAlpha((int) (255 * (1 - fraction)));
        // The dot rides on the vertical centre line, and its radius is a quarter of the outline's
        // height.
        canvas.drawCircle(bounds.left + fraction * bounds.width(), bounds.centerY(), bounds.height() / 4f, dotPaint);
    }
}
