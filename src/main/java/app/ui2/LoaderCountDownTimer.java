/*
 * Drives a TimeCounterLoader from Android's CountDownTimer. Each tick rounds the time left up to
 * whole seconds and derives the elapsed seconds from the loader's maximum.
 */
package app.ui2;

import android.os.CountDownTimer;

import com.calnebex.beatloop.components.TimeCounterLoader;

/**
 * Ticks a TimeCounterLoader once a second: counts its elapsed seconds and shows the seconds left;
 * at the end the loader stops and its finish callback runs.
 */
public final class LoaderCountDownTimer extends CountDownTimer {
    public final TimeCounterLoader loader;

    /**
     * millis is the whole countdown; the tick interval is always 1000 ms.
     */
    public LoaderCountDownTimer(TimeCounterLoader loader, long millis) {
        super(millis, 1000L);
        this.loader = loader;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeCounterLoader loader = this.loader;
        // Rounding up keeps the first tick at the full count, e.g. 9998 ms left shows 10, not 9.
        int secondsLeft = (int) ((millisUntilFinished + 999L) / 1000L);
        // This is only correct when the loader's maximum equals the timer length in seconds, e.g.
        // a maximum of 30 with 25 left gives 5.
        loader.elapsedSeconds = loader.getMaxValue() - secondsLeft;
        loader.setProgress(secondsLeft);
    }

    @Override
    public final void onFinish() {
        TimeCounterLoader loader = this.loader;
        loader.stop();
        Runnable finishCallback = loader.finishCallback;
        if (finishCallback != null) {
            finishCallback.run();
        }
    }
}
