/*
 * Keeps 18 bubbles in parallel static arrays and renders them off-screen for a window's
 * background. randomizeBubbles has to run before drawFrame, because drawFrame reads every PointF
 * without a null check. startIfNeed records the target window and starts the background thread.
 * drawFrame paints the frame, blurs it into blurBitmap and posts a follow-up task to the window's
 * decor view. Both drawFrame and startIfNeed synchronize on the class.
 */
package app.premium;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.Window;

import androidx.activity.TaskRunnable;

import scheduling.ApplicationTask;

import com.calnebex.beatloop.data.Algorithms;

import java.util.Random;

/**
 * Draws random circles into a small bitmap and blurs it as a background.
 */
public abstract class ParticleBackground {
    /**
     * Index i of points, radii, dirX and dirY all describe the same bubble.
     */
    public static final PointF[] points = new PointF[18];
    public static final float[] radii = new float[18];
    public static final boolean[] dirX = new boolean[18];
    public static final boolean[] dirY = new boolean[18];

    public static final int redColor;
    public static final Paint paint;
    public static final Bitmap frameBitmap;
    public static final Bitmap blurBitmap;
    public static final Canvas canvas;
    public static Window window;
    public static final Random random;
    public static Thread drawThread;
    public static boolean isRunning;

    static {
        // The circles use this dark colour, while the canvas is filled with redColor, so the
        // bubbles show up as dark spots on red.
        int back = Color.rgb(40, 10, 20);
        redColor = Color.rgb(255, 10, 20);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(back);
        // Both bitmaps are 54x96. The frame is drawn in RGB_565 and blurred into a separate
        // ARGB_8888 bitmap, so the frame being drawn is never the blur output.
        frameBitmap = Bitmap.createBitmap(54, 96, Bitmap.Config.RGB_565);
        blurBitmap = Bitmap.createBitmap(54, 96, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(frameBitmap);
        random = new Random();
    }

    /**
     * The window parameter shadows the static field, so the post at the end targets the caller's
     * window, not ParticleBackground.window.
     */
    public static synchronized void drawFrame(Window window) {

        canvas.drawColor(redColor);
        for (int i = 0; i < points.length; i++) {
            canvas.drawCircle(points[i].x, points[i].y, radii[i], paint);
        }

        if (blurBitmap != null) {
            Algorithms.blurBlueChannel(frameBitmap, blurBitmap, 10);
        }

        // Posting to the decor view runs the follow-up on the UI thread. A null window skips it,
        // and the frame is still blurred.
        if (window != null)
            window.getDecorView().post(new TaskRunnable(11, window));
    }

    /**
     * Animates the background of this window: the loop of ApplicationTask's default mode runs on
     * its own thread, started when none is alive.
     */
    public static synchronized void startIfNeed(Window window) {
        ParticleBackground.window = window;
        // At most one draw thread is started while one is alive, so repeat calls only swap the
        // target window.
        if (drawThread == null || !drawThread.isAlive()) {
            isRunning = true;
            drawThread = new Thread(new ApplicationTask(2));
            drawThread.start();
        }
    }

    public static void randomizeBubbles() {
        for (int i = 0; i < points.length; i++) {
            // PointFs are allocated on the first call and reused on later calls, so re-randomizing
            // creates no new objects.
            if (points[i] == null)
                points[i] = new PointF(random.nextInt(frameBitmap.getWidth()), random.nextInt(frameBitmap.getHeight()));
            else {
                points[i].x = random.nextInt(frameBitmap.getWidth());
                points[i].y = random.nextInt(frameBitmap.getHeight());
            }
            // nextInt(25) yields 0 to 24, giving radii from 2.7 to 26.7 pixels on the 54x96 frame.
            radii[i] = random.nextInt(25) + 2.7f;
            dirX[i] = random.nextBoolean();
            dirY[i] = random.nextBoolean();
        }
    }
}
