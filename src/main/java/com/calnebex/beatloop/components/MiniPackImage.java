/*
 * An ImageView that clips its drawing to the public clipPath before the normal image draw. The
 * path starts empty, and the constructor posts a ClipPathUpdater built with this view.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import callbacks.ClipPathUpdater;

public class MiniPackImage extends ImageView {

    public Path clipPath = new Path();

    public MiniPackImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(new ClipPathUpdater(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping comes first so the image drawn by super is cut to the path.
        if (clipPath != null)
            canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
