/*
 * Converts density-independent units to pixels and reads the default display's size, both through
 * the application context held in TrackedActivity.appContext, which must be set before either
 * method is called.
 */
package app.premium;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.media.TrackedActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisplayUtils {
    /**
     * One shared Point is reused, so every caller of getScreenSize gets the same instance,
     * overwritten on each call.
     */
    public static final Point screenSize = new Point();

    public static float dpToPixels(float dp) {
        Context context = TrackedActivity.appContext;
        Intrinsics.checkNotNull(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so on a 480 dpi screen density is 3.0 and 10 dp becomes 30 px.
        float density = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return dp * density;
    }
    public static Point getScreenSize() {
        Context applicationContext = TrackedActivity.appContext;
        Intrinsics.checkNotNull(applicationContext);
        Object serviceObject = applicationContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager wm = (WindowManager) serviceObject;
        // Without a window manager the point is left unchanged, so it keeps the last stored size,
        // or (0,0) if none was ever stored.
        if (wm != null)
            wm.getDefaultDisplay().getSize(screenSize);
        return screenSize;
    }
}
