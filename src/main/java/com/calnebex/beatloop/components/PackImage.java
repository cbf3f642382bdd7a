/*
 * A FrameLayout that paints a blurred, downscaled copy of an image behind its own content, clipped
 * to clipPath. setImage builds blurredImage from a bitmap, and onDraw scales that copy to cover
 * the view and centres it on each draw. Until setImage is called, only the clip and the normal
 * drawing apply.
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

import com.calnebex.beatloop.data.Algorithms;

import callbacks.ImageLayoutUpdater;

public class PackImage extends FrameLayout {

    public Bitmap scaledImage;
    public Bitmap blurredImage;
    public Path clipPath = new Path();

    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PackImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new ImageLayoutUpdater(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipPath != null)
            canvas.clipPath(clipPath);
        // Dividing the larger view side by the smaller bitmap side makes both scaled sides at
        // least as large as the view. For example, a 400x200 view with a 60x40 bitmap gives 400/40
        // = 10, so the bitmap becomes 600x400.
        if (this.blurredImage != null) {
            // Scale the blurred image to cover the view and center it
            float scaleFactor = (float)Math.max(
                    getWidth(),
                    getHeight())
                    /
                    (float)Math.min(
                            this.blurredImage.getWidth(),
                            this.blurredImage.getHeight());

            // The matrix is shared across draws, so without a reset the transforms would pile up.
            matrix.reset();
            matrix.preScale(scaleFactor, scaleFactor);
            // The offsets are in view pixels because they are applied after scaling. In the
            // example they are -(600-400)/2 = -100 and -(400-200)/2 = -100.
            matrix.postTranslate(
                    - (this.blurredImage.getWidth() * scaleFactor - getWidth()) / 2f,
                    - (this.blurredImage.getHeight() * scaleFactor - getHeight()) / 2f);

            canvas.drawBitmap(
                    this.blurredImage,
                    matrix,
                    paint);
        }
        // super runs last so the layout's own drawing sits on top of the blurred backdrop.
        super.onDraw(canvas);
    }

    /**
     * Integer division by 8 means a source narrower or shorter than 8 pixels gives a zero size,
     * which createScaledBitmap rejects.
     */
    public void setImage(Bitmap image) {
        // Downscale first so the blur is cheap
        scaledImage =
                Bitmap
                        .createScaledBitmap(image,
                                image.getWidth() / 8,
                                image.getHeight() / 8,
                                false);

        blurredImage =
                Bitmap.createBitmap(
                        scaledImage.getWidth(),
                        scaledImage.getHeight(),
                        Bitmap.Config.RGB_565);

        Algorithms.blur(scaledImage, blurredImage, 4);
    }
}
