/*
 * Draws a pack's cover image as a blurred, darkened background clipped to a rounded rectangle,
 * behind the frame's children. setPack subscribes invalidateListener to the pack's cover image and
 * starts loading it. setSourceBitmap shrinks and blurs the image into bitmap, and updateMatrix
 * scales the result to cover the view. onSizeChanged rebuilds the matrix and the rounded clip path
 * that onDraw uses.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.beatloop.data.Algorithms;
import com.calnebex.beatloop.ext.Pack;

import java.util.Objects;

import app.saveaudio.CallbackDispatcher;



public final class BlurPackImageFrameLayout extends FrameLayout {

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    public BlurPackImageFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        invalidateListener = new CallbackDispatcher(1, this);
    }

    public final void setSourceBitmap(Bitmap newBitmap) {
        // If either side of the image is 8 pixels or less, it is ignored and the previous blurred
        // bitmap stays. Otherwise an 800x600 image becomes 100x75 before blurring, using integer
        // division.
        if (newBitmap != null && newBitmap.getWidth() > 8 && newBitmap.getHeight() > 8) {
            Bitmap intermediate = Bitmap.createScaledBitmap(newBitmap, newBitmap.getWidth() / 8,
                    newBitmap.getHeight() / 8, false);
            bitmap = Bitmap.createBitmap(intermediate.getWidth(), intermediate.getHeight(),
                    Bitmap.Config.RGB_565);
            Algorithms.blur(intermediate, bitmap, 4);
            updateMatrix();
            postInvalidate();
        }
    }

    public final void updateMatrix() {
        if (bitmap != null) {
            float finalSize = Math.max(getWidth(), getHeight());
            // Scales so the shorter bitmap side spans the longer view side, then centres: a 100x75
            // bitmap in a 400x300 view gets scale 5.33, becomes about 533x400 and shifts by about
            // -67 and -50.
            float scale = finalSize / Math.min(bitmap.getWidth(), bitmap.getHeight());

            matrix.reset();
            matrix.preScale(scale, scale);
            matrix.postTranslate(-(bitmap.getWidth() * scale - getWidth()) / 2,
                    -(bitmap.getHeight() * scale - getHeight()) / 2);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // roundCrop is only built in onSizeChanged, so drawing relies on a size having been set
        // first.
        canvas.clipPath(roundCrop);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, DEFAULT_PAINT);
        // A translucent black wash dims the image; the children are drawn after onDraw returns, so
        // they stay on top of it.
        canvas.drawColor(0x40000000);
        super.onDraw(canvas);
    }

    public Path roundCrop;
    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateMatrix();
        // The corner radius is a sixteenth of the longer side, capped at half the shorter side:
        // 400x300 gives 25, while 400x20 gives 25 capped to 10.
        float round = Math.max(width, height) / 16f;
        if(round > Math.min(width, height) / 2f) round = Math.min(width, height) / 2f;
        roundCrop = new Path();
        roundCrop.addRoundRect(0, 0, width, height, round, round, Path.Direction.CW);
        roundCrop.close();
    }

    public Pack pack;

    public final CallbackDispatcher invalidateListener;

    public final Pack getPack() {
        return pack;
    }

    public final void setPack(Pack newPack) {

        // Setting the same pack again does nothing. Otherwise the listener moves from the old
        // pack's cover image to the new one before the load starts.
        if (!Objects.equals(pack, newPack)) {
            Pack previous = pack;
            if (previous != null) previous.coverImage.listeners.remove(invalidateListener);
            pack = newPack;
            setSourceBitmap((Bitmap) pack.coverImage.value);
            pack.coverImage.listeners.add(invalidateListener);
            pack.loadImage(getContext());
            postInvalidate();
        }
    }


    // The pack outlives the screen, so its image stops holding this view once the view is gone
    @Override
    public final void onDetachedFromWindow() {
        if (pack != null) pack.coverImage.listeners.remove(invalidateListener);
        super.onDetachedFromWindow();
    }

    /**
     * FILTER_BITMAP_FLAG smooths the large enlargement of the small blurred bitmap.
     */
    public static final Paint DEFAULT_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
}
