/*
 * Runs a ten-second countdown shown on a circular progress view and tracks it with a TimerState.
 * start begins or resumes the countdown with a LoaderCountDownTimer, and stop cancels it and
 * resets the display. Both are synchronized on the instance.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import app.ui2.CircularProgressView;
import app.ui2.TimerState;
import app.ui2.LoaderCountDownTimer;

public final class TimeCounterLoader extends CircularProgressView {

    public int elapsedSeconds;
    public TimerState state;
    public CountDownTimer timer;
    public Runnable finishCallback;

    public TimeCounterLoader(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.state = TimerState.STOPPED;
    }

    public final synchronized void start(final Runnable finishCallback) {
        // Restarting a running countdown stops it first, which resets elapsedSeconds to 0 and the
        // state to STOPPED, so the new callback is stored.
        if (this.state == TimerState.STARTED) {
            this.stop();
        }
        // When resuming from PAUSED, the earlier callback is kept and the new one is ignored.
        if (this.state != TimerState.PAUSED) {
            this.finishCallback = finishCallback;
        }
        this.setMaxValue(10);
        final int maxValue = this.getMaxValue();
        this.displayedProgress = Math.max(Math.min(maxValue, this.progressLimit), 0);
        this.setProgress(maxValue);
        // The duration is the time left: resuming after 4 elapsed seconds gives (10 - 4) * 1000 =
        // 6000 ms.
        this.timer = new LoaderCountDownTimer(this, (this.getMaxValue() - this.elapsedSeconds) * 1000).start();
        this.state = TimerState.STARTED;
    }

    public final synchronized void stop() {
        // Calling stop while already STOPPED changes nothing, not even the progress.
        if (this.state != TimerState.STOPPED) {
            final CountDownTimer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.timer = null;
            this.elapsedSeconds = 0;
            this.state = TimerState.STOPPED;
            this.setProgress(this.getMaxValue());
        }
    }

    public final TimerState getState() {
        return this.state;
    }

    public final void setState(final TimerState state) {
        this.state = state;
    }
}
