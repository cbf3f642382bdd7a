package app.media;

import kotlin.jvm.internal.Intrinsics;

import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.DisplayCutout;

import app.saveaudio.SaveAudioDisplayProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each display value comes from a delegate that LazyKt.lazy builds from a SaveAudioDisplayProvider
 * provider. The getters only cast getValue().
 */
public final class DisplayUtils {
    public static final Lazy currentDisplay = LazyKt.lazy(SaveAudioDisplayProvider.currentDisplayProvider);
    public static final Lazy displayCutout = LazyKt.lazy(SaveAudioDisplayProvider.displayCutoutProvider);
    public static final Lazy displayMetrics = LazyKt.lazy(SaveAudioDisplayProvider.displayMetricsProvider);
    public static final Lazy safeInsets = LazyKt.lazy(SaveAudioDisplayProvider.safeInsetsProvider);
    public static final Lazy screenSize = LazyKt.lazy(SaveAudioDisplayProvider.screenSizeProvider);

    public static final Display getDisplay() {
        return (Display) currentDisplay.getValue();
    }

    public static final DisplayCutout getCutout() {
        return (DisplayCutout) displayCutout.getValue();
    }

    /**
     * Only the metrics value passes through Intrinsics.checkNotNullExpressionValue, with the property name as message, before the
     * cast.
     */
    public static DisplayMetrics getMetrics() {
        Object value = displayMetrics.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-metrics>(...)");
        return (DisplayMetrics) value;
    }

    public static Size getSize() {
        return (Size) screenSize.getValue();
    }
}
