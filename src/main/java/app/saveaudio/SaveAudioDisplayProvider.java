/*
 * Supplies actions and display facts as Function0 values, one per mode. Each instance keeps its
 * mode for life, so a shared instance answers the same question on every call. The display modes
 * build on one another through DisplayUtils: the cutout comes from its Display, and the safe-inset
 * Rect and the usable Size come from its cutout and metrics, so each result reflects what
 * DisplayUtils returns at call time. Where a path falls back to TrackedActivity.currentActivity,
 * that activity must be set, because checkNotNull throws on null.
 */
package app.saveaudio;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.util.concurrent.ConcurrentHashMap;

import app.media.TrackedActivity;
import app.media.DisplayUtils;
import app.premium.SharedPlayer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance per mode. Modes 0, 1, 2, 8, 9 and 10 call stopPlayback, but only mode 0
 * stops the player. 3 gives the Display, 4 the cutout, 5 the metrics, 6 the safe insets, 7 the
 * usable size, 11 a new map; higher modes give null.
 */
public final class SaveAudioDisplayProvider extends Lambda implements Function0 {
    public static final SaveAudioDisplayProvider stopPlayerAction = new SaveAudioDisplayProvider(0);
    public static final SaveAudioDisplayProvider noOpActionOne = new SaveAudioDisplayProvider(1);
    public static final SaveAudioDisplayProvider noOpActionTwo = new SaveAudioDisplayProvider(2);
    public static final SaveAudioDisplayProvider currentDisplayProvider = new SaveAudioDisplayProvider(3);
    public static final SaveAudioDisplayProvider displayCutoutProvider = new SaveAudioDisplayProvider(4);
    public static final SaveAudioDisplayProvider displayMetricsProvider = new SaveAudioDisplayProvider(5);
    public static final SaveAudioDisplayProvider safeInsetsProvider = new SaveAudioDisplayProvider(6);
    public static final SaveAudioDisplayProvider screenSizeProvider = new SaveAudioDisplayProvider(7);
    public static final SaveAudioDisplayProvider noOpActionThree = new SaveAudioDisplayProvider(8);
    public static final SaveAudioDisplayProvider noOpActionFour = new SaveAudioDisplayProvider(9);
    public static final SaveAudioDisplayProvider noOpActionFive = new SaveAudioDisplayProvider(10);
    public static final SaveAudioDisplayProvider newConcurrentMapProvider = new SaveAudioDisplayProvider(11);
    public static final SaveAudioDisplayProvider newCacheProvider = new SaveAudioDisplayProvider(12);
    public final int mode;

    public SaveAudioDisplayProvider(int mode) {
        super(0);
        this.mode = mode;
    }

    public final void stopPlayback() {
        switch (this.mode) {
            case 0: {
                SharedPlayer.instance.stop();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // The action modes return this Unit, while the display modes return their own value
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                stopPlayback();
                return unit;
            }
            case 1: {
                stopPlayback();
                return unit;
            }
            case 2: {
                stopPlayback();
                return unit;
            }
            case 3: {
                // Activity.getDisplay exists from API 30. Older versions use the window manager's
                // default display. Both paths need TrackedActivity.currentActivity to be set.
                if (Build.VERSION.SDK_INT >= 30) {
                    Activity activity = TrackedActivity.currentActivity;
                    Intrinsics.checkNotNull(activity);
                    return activity.getDisplay();
                }
                Activity activity2 = TrackedActivity.currentActivity;
                Intrinsics.checkNotNull(activity2);
                return activity2.getWindowManager().getDefaultDisplay();
            }
            case 4: {
                // Display cutouts exist from API 28, and below that level the result is null.
                if (Build.VERSION.SDK_INT >= 28) {
                    // From API 29 the cutout is read from DisplayUtils' Display, because
                    // Display.getCutout needs that level.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Display display = DisplayUtils.getDisplay();
                        if (display != null) {
                            return display.getCutout();
                        }
                        return null;
                    }
                    // On API 28 the cutout comes from the decor view's root insets, which are null
                    // until the view is attached; any missing link yields null.
                    Activity activity3 = TrackedActivity.currentActivity;
                    Intrinsics.checkNotNull(activity3);
                    Window window = activity3.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                            if (rootWindowInsets != null) {
                                return rootWindowInsets.getDisplayCutout();
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }
            case 5: {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // With a display, API 30 and above read real metrics, which include system
                // decoration areas, and older versions use getMetrics. Without a display, the
                // tracked activity's resource metrics are returned directly instead of the new
                // object.
                if (DisplayUtils.getDisplay() != null) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Display display2 = DisplayUtils.getDisplay();
                        Intrinsics.checkNotNull(display2);
                        display2.getRealMetrics(displayMetrics);
                    } else {
                        Display display3 = DisplayUtils.getDisplay();
                        Intrinsics.checkNotNull(display3);
                        display3.getMetrics(displayMetrics);
                    }
                } else {
                    Activity activity4 = TrackedActivity.currentActivity;
                    Intrinsics.checkNotNull(activity4);
                    return activity4.getResources().getDisplayMetrics();
                }
                return displayMetrics;
            }
            case 6: {
                if (Build.VERSION.SDK_INT >= 28 && DisplayUtils.getCutout() != null) {
                    DisplayCutout cutout = DisplayUtils.getCutout();
                    Intrinsics.checkNotNull(cutout);
                    // A cutout with no bounding rects counts as no cutout, and the result is then
                    // an all-zero Rect.
                    if (cutout.getBoundingRects().size() > 0) {
                        DisplayCutout cutout2 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout2);
                        int safeInsetLeft = cutout2.getSafeInsetLeft();
                        DisplayCutout cutout3 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout3);
                        int safeInsetTop = cutout3.getSafeInsetTop();
                        DisplayCutout cutout4 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout4);
                        int safeInsetRight = cutout4.getSafeInsetRight();
                        DisplayCutout cutout5 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout5);
                        // The Rect holds an inset width for each side, not coordinates; e.g. a top
                        // notch with a safe top inset of 80 gives Rect(0, 80, 0, 0).
                        return new Rect(safeInsetLeft, safeInsetTop, safeInsetRight, cutout5.getSafeInsetBottom());
                    }
                }
                return new Rect(0, 0, 0, 0);
            }
            case 7: {
                Lazy displayLazy = DisplayUtils.currentDisplay;
                if (Build.VERSION.SDK_INT >= 28 && DisplayUtils.getCutout() != null) {
                    DisplayCutout cutout6 = DisplayUtils.getCutout();
                    Intrinsics.checkNotNull(cutout6);
                    if (cutout6.getBoundingRects().size() > 0) {
                        int widthPixels = DisplayUtils.getMetrics().widthPixels;
                        DisplayCutout cutout7 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout7);
                        int safeInsetLeft2 = cutout7.getSafeInsetLeft();
                        DisplayCutout cutoutRight = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutoutRight);
                        // The usable width subtracts both side insets, so a width of 1080 px with
                        // insets of 0 and 0 stays 1080.
                        int width = widthPixels - (cutoutRight.getSafeInsetRight() + safeInsetLeft2);
                        int heightPixels = DisplayUtils.getMetrics().heightPixels;
                        DisplayCutout cutout8 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout8);
                        int safeInsetTop2 = cutout8.getSafeInsetTop();
                        DisplayCutout cutout9 = DisplayUtils.getCutout();
                        Intrinsics.checkNotNull(cutout9);
                        // Height works the same way: 2340 px with a top inset of 80 and a bottom
                        // inset of 0 gives Size(1080, 2260).
                        return new Size(width, heightPixels - (cutout9.getSafeInsetBottom() + safeInsetTop2));
                    }
                }
                // Without a cutout, or below API 28, the full metric size is returned.
                int screenWidth = DisplayUtils.getMetrics().widthPixels;
                int screenHeight = DisplayUtils.getMetrics().heightPixels;
                return new Size(screenWidth, screenHeight);
            }
            case 8: {
                stopPlayback();
                return unit;
            }
            case 9: {
                stopPlayback();
                return unit;
            }
            case 10: {
                stopPlayback();
                return unit;
            }
            case 11: {
                // A fresh, empty map on each call, so callers share no state through it.
                return new ConcurrentHashMap();
            }
        }
        return null;
    }
}
