package com.calnebex.beatloop.data;

import android.graphics.Bitmap;

/**
 * Static JNI entry points for bitmap filters. Each reads the buffer bitmap and writes the result
 * into output; the blur variants also take a radius.
 */
public abstract class Algorithms {
    public static native void blur(Bitmap buffer, Bitmap output, int radius);
    public static native void canvasGlitch(Bitmap buffer, Bitmap output);
    public static native void blurRedChannel(Bitmap buffer, Bitmap output, int radius);
    public static native void blurBlueChannel(Bitmap buffer, Bitmap output, int radius);
    public static native void darkBlurRedChannel(Bitmap buffer, Bitmap output, int radius);
}
