/*
 * Draws its text with an outline by running the normal text drawing twice: first as a stroke in
 * strokeColor, then as a fill in the original text colours.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.calnebex.beatloop.R;
import com.calnebex.core.components.FontTextView;

import androidx.core.content.ContextCompat;

public final class StrokedTextView extends FontTextView {

    public int strokeColor;

    public StrokedTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeColor = ContextCompat.getColor(this.getContext(), R.color.Primary);
    }

    public final void setStrokeColor(final int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final ColorStateList textColors = this.getTextColors();
        final Paint paint = this.getPaint();
        // First pass draws the outline, second pass the normal fill on top
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAlpha(130);
        this.setTextColor(this.strokeColor);
        // Stroke width scales with the view: a 200 px wide view gets a 20 px outline, and the fill
        // pass covers the inner half of it.
        paint.setStrokeWidth(this.getWidth() / 10.0f);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Restores the full ColorStateList rather than just the current colour, so state-dependent
        // text colours keep working.
        this.setTextColor(textColors);
        super.onDraw(canvas);
    }
}
