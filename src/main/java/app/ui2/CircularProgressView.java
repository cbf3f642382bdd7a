/*
 * Draws a progress ring with three parts: a faint full circle as the track, a white arc whose
 * sweep is displayedProgress over maxValue, and that number centred inside. setProgress clamps its
 * argument to the current maximum, stores it in both fields and requests a redraw. Sizes are
 * scaled by screen density in the constructor.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows progress out of maxValue as a clockwise arc from the top, with the remaining
 * value as a number in the middle.
 */
public class CircularProgressView extends View {
    public int maxValue = 100;
    // the value last set, clamped to 0..maxValue
    public int progressLimit;
    // the value the ring shows
    public int displayedProgress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircularProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        // White with alpha 0x44, so the track shows faintly behind the arc.
        trackPaint.setColor(0x44FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public final int getMaxValue() {
        return maxValue;
    }

    /**
     * Does not re-clamp the stored progress or redraw; the new maximum applies at the next
     * setProgress or draw.
     */
    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public final void setProgress(int progress) {
        // With maxValue 100, 130 becomes 100, -5 becomes 0 and 40 stays 40.
        progressLimit = Math.max(Math.min(maxValue, progress), 0);
        displayedProgress = progressLimit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view.
        float inset = arcPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // This guard prevents division by zero; a negative maximum also draws no arc.
        if (maxValue > 0) {
            // Starts at -90 degrees, the top. For example, 25 out of 100 sweeps 90 degrees
            // clockwise.
            canvas.drawArc(bounds, -90, 360f * displayedProgress / maxValue, false, arcPaint);
        }
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline until
        // the digits are vertically centred.
        canvas.drawText(String.valueOf(displayedProgress), getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
