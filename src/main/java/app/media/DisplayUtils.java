package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.DisplayCutout;

import app.saveaudio.SaveAudioDisplayProvider;

import ra.r_2;

import y9.k_2;
import y9.l_2;

/**
 * Each display value comes from a delegate that r_2.A builds from a SaveAudioDisplayProvider
 * provider. The getters only cast getValue().
 */
public final class DisplayUtils {
    public static final k_2 currentDisplay$delegate = r_2.A(SaveAudioDisplayProvider.currentDisplayProvider);
    public static final k_2 displayCutout$delegate = r_2.A(SaveAudioDisplayProvider.displayCutoutProvider);
    public static final k_2 displayMetrics$delegate = r_2.A(SaveAudioDisplayProvider.displayMetricsProvider);
    public static final k_2 safeInsets$delegate = r_2.A(SaveAudioDisplayProvider.safeInsetsProvider);
    public static final k_2 screenSize$delegate = r_2.A(SaveAudioDisplayProvider.screenSizeProvider);

    public static final Display getDisplay() {
        return (Display) currentDisplay$delegate.getValue();
    }

    public static final DisplayCutout getCutout() {
        return (DisplayCutout) displayCutout$delegate.getValue();
    }

    /**
     * Only the metrics value passes through l_2.j, with the property name as message, before the
     * cast.
     */
    public static DisplayMetrics getMetrics() {
        Object value = displayMetrics$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-metrics>(...)");
        return (DisplayMetrics) value;
    }

    public static Size getSize() {
        return (Size) screenSize$delegate.getValue();
    }
}
