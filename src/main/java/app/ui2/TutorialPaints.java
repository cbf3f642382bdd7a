/*
 * A base for tutorial steps that spotlight a shape. drawHighlight dims everything outside a path,
 * strokes the path and centres a label above its bounds. contains tests a point against the path's
 * bounding rectangle.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.calnebex.beatloop.components.TutorialFrameLayout;

/**
 * A tutorial step that dims the screen except one outlined shape and writes a hint above it.
 */
public abstract class TutorialPaints extends TutorialStep {
    public final TutorialFrameLayout frameLayout;
    public final Paint dimPaint;
    public final Paint textPaint;

    public TutorialPaints(TutorialFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        this.dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 0xB0 of 255 darkens the rest of the screen by about 69 percent.
        this.dimPaint.setColor(0xB0000000);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(frameLayout.getResources().getDisplayMetrics().scaledDensity * 20f);
    }

    public final void drawHighlight(Canvas canvas, Path path, String label, Paint strokePaint) {
        canvas.save();
        // clipOutPath needs API 26. save and restore drop the clip so the outline and label draw
        // unclipped.
        canvas.clipOutPath(path);
        canvas.drawPaint(dimPaint);
        canvas.restore();
        canvas.drawPath(path, strokePaint);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The y value is the baseline, one text size above the path's top, e.g. top 300 and size
        // 40 give 260.
        canvas.drawText(label, bounds.centerX(), bounds.top - textPaint.getTextSize(), textPaint);
    }

    /**
     * This tests the bounding box, not the exact shape, so a point in the corner area outside a
     * circle still counts as inside.
     */
    public static boolean contains(Path path, float x, float y) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds.contains(x, y);
    }
}
