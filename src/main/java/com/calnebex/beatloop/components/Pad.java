/*
 * Draws one launchpad pad and plays or stops its sound when its pressed state changes. setPressed
 * starts or stops the pad's audio through Audio, using the row and column given at construction,
 * then sets the glow to full and redraws. onDraw shrinks the pad and overlays a radial glow in
 * proportion to pressProgress, then fades that glow over later frames once the pad is released.
 * callClick runs the same flash without any audio.
 */
package com.calnebex.beatloop.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.data.Audio;

import app.premium.SettingsStore;

@SuppressLint("ViewConstructor")
public class Pad extends View {

    /**
     * Shared by all pads and filled by the first constructor call; there is one two-colour
     * gradient per column, so column must be 0 to 3 when drawing.
     */
    public static int[][] gradientColors;
    public final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Metrics come from the first pad's context and are reused by all later pads.
     */
    public static DisplayMetrics cachedMetrics;
    public final int row;
    public final int column;
    public boolean pressed = false;
    /**
     * Edge and corner inset in pixels: 3 dp converted with the display metrics.
     */
    public int inset = 0;
    /**
     * Glow strength from 0 to 1; it also scales how far the pad shrinks inward.
     */
    public float pressProgress;

    public Pad(Context context, int row, int column) {
        super(context);

        this.row = row;
        this.column = column;

        if (gradientColors == null)
            gradientColors = new int[][] {
                    { 0xFFFF01B2, 0xFFF62C63 },
                    { 0xFF8318C7, 0xFF5417B0 },
                    { 0xFF30F0FF, 0xFF00B9F1 },
                    { 0xFF02E3C5, 0xFF00FE69 }
            };

        setClickable(false);

        inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getMetrics());

        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        basePaint.setColor(getResources().getColor(R.color.Primary));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30);
    }

    private DisplayMetrics getMetrics() {
        if (cachedMetrics == null)
            cachedMetrics = getContext().getResources().getDisplayMetrics();
        return cachedMetrics;
    }

    /**
     * Flashes the pad without touching audio; postInvalidate lets a non-UI thread call this, and
     * because pressed stays false, onDraw fades the flash out.
     */
    public void callClick() {
        pressProgress = 1;
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // Falls back to width / 36 only when the dp conversion rounded down to zero.
        if (inset == 0) inset = getWidth() / 36;

        // Each edge is inset by inset * (1 + 1.7 * pressProgress): with inset 9 px, a resting pad
        // sits 9 px in and a fully pressed one 24.3 px in, with 27 px corners.
        canvas.drawRoundRect(inset * (1 + 1.7f * pressProgress), inset * (1 + 1.7f * pressProgress), getWidth() - inset * (1 + 1.7f * pressProgress), getHeight() - inset * (1 + 1.7f * pressProgress), inset * 3, inset * 3, basePaint);

        if (glowPaint.getShader() == null) {
            // Built once, centred on the size at the first draw, and reused on later frames.
            glowPaint.setShader(new RadialGradient(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, gradientColors[column], null, Shader.TileMode.MIRROR));
        }

        glowPaint.setAlpha((int)(255 * pressProgress));

        if (pressed || pressProgress > 0) {
            canvas.drawRoundRect(inset * (1 + 1.7f * pressProgress), inset * (1 + 1.7f * pressProgress), getWidth() - inset * (1 + 1.7f * pressProgress), getHeight() - inset * (1 + 1.7f * pressProgress), inset * 3, inset * 3, glowPaint);
        }

        // Fade the glow out frame by frame after release
        if (!pressed && pressProgress > 0) {
            // From 1, the glow steps 0.85, 0.7 and so on down to about 0.1, then to slightly below
            // zero; the next frame skips the glow and resets it to 0 at the end.
            pressProgress -= 0.15f;
            invalidate();
            return;
        }

        if (!pressed) {
            pressProgress = 0;
        }
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public void setPressed(boolean pressed) {
        // This flag drives both drawing and isPressed; View's own pressed state is left unchanged
        // because super is not called.
        this.pressed = pressed;

        int col = getColumn();
        int row = getRow();

        if (pressed) {
            pressProgress = 1;
            // Row and column are narrowed to bytes for the audio call.
            Audio.playPad((byte) row, (byte) col);

            if (SettingsStore.vibrationLaunchpadEnable) performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        } else {
            Audio.stopPad((byte) row, (byte) col);
            this.pressed = false;
        }

        invalidate();
    }

    @Override
    public final boolean isPressed() {
        return pressed;
    }
}
