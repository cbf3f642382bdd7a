/*
 * A horizontal slider drawn as a rounded background bar whose left part, a fraction progress of
 * the width, is filled with color. Dragging moves progress directly and sets offset, the target,
 * clamped to 0..1. Each onDraw then steps progress 0.05 toward offset and reports every step to
 * action, so a drag past either end springs back.
 */
package com.calnebex.beatloop.components.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnebex.beatloop.R;

import androidx.core.content.ContextCompat;

import app.media.ReadyListener;

public final class SliderRect extends View {

    public final Paint backgroundPaint;
    public final Path clipPath = new Path();

    public float progress = 1;
    public float offset = 1, savedOffset = 1;
    public float lastTouchX, sensitivity = 1;
    public int color;

    public ReadyListener action;

    public SliderRect(Context context, AttributeSet attrs){
        super(context, attrs);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        color = ContextCompat.getColor(getContext(), R.color.BeatSound);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.BpmChangerBackgroundColor));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.rewind();
        // The rounded rectangle with a corner radius of 20 px is both the clip and the background
        // shape, so the fill drawn next is clipped to the same corners.
        clipPath.addRoundRect(0,0,getWidth(),getHeight(),20,20, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawPath(clipPath,backgroundPaint);
        canvas.clipRect(0,0,progress * getWidth(),getHeight());
        canvas.drawColor(color);
        if(progress != offset){
            boolean decreasing = progress > offset;
            progress = progress + (decreasing ? -0.05f : 0.05f);
            // Snaps an overshooting step onto offset, so the inequality check above fails on the
            // next frame and the animation stops.
            progress = (decreasing && progress < offset) || (!decreasing && progress > offset) ? offset : progress;
            if(action != null) action.onReady(progress);
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A null event or any action other than down goes through the first branch, where only
        // move changes the value.
        Integer actionMasked = event != null ? event.getActionMasked() : null;
        if (actionMasked == null || actionMasked != MotionEvent.ACTION_DOWN) {
            if(actionMasked != null && actionMasked == MotionEvent.ACTION_MOVE){
                // The drag distance in pixels becomes a fraction of the width; for width 500, a 50
                // px drag at sensitivity 1 adds 0.1. Progress is not clamped here: 0.98 becomes
                // 1.08, offset clamps to 1, and onDraw steps it back to 1.03 and then to 1.
                progress = progress + (event.getX() - lastTouchX) * sensitivity / getWidth();
                lastTouchX = event.getX();
                setOffset(progress);
                if(this.action != null)
                    this.action.onReady(progress);
            }
        } else {
            lastTouchX = event.getX();
        }
        // Returning true for every event, down included, keeps the move events of the gesture
        // coming to this view.
        return true;
    }

    public final void setOffset(float progress) {
        this.offset = progress < 0f ? 0f : progress > 1f ? 1f : progress;
        savedOffset = 1f;
        invalidate();
    }
    public final void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }
    public final void setColor(int color) {
        this.color = color;
    }
    public final void setAction(ReadyListener action) {
        this.action = action;
    }
}
