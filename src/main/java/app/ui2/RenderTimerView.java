/*
 * A TextView that is also its own Runnable. startTimer records the start time and calls run, which
 * writes the elapsed time and reposts itself one second later through the view. stopTimer clears
 * the flag, removes pending posts and restores the idle label and colour.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import com.calnebex.beatloop.R;

/**
 * The menu bar's render item: shows "Save" while idle and, between startTimer and
 * stopTimer, the elapsed render time (m:ss) in red, updated every second.
 */
public final class RenderTimerView extends TextView implements Runnable {
    public long startTime;
    public boolean running = false;

    public RenderTimerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.White));
        setText(R.string.save);
    }

    public final void startTimer() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        setTextColor(Color.RED);
        run();
    }

    public final void stopTimer() {
        running = false;
        // Drops the queued run; the running check in run ends a chain that is already past this
        // point.
        removeCallbacks(this);
        setTextColor(getContext().getResources().getColor(R.color.White));
        setText(R.string.save);
    }

    @Override
    public final void run() {
        // Ends the chain when stopTimer has run since the last post.
        if (!running) return;
        long seconds = (SystemClock.uptimeMillis() - startTime) / 1000;
        // Seconds are zero-padded and minutes are not capped, e.g. 65 s gives 1:05 and 3725 s
        // gives 62:05.
        setText(seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60);
        postDelayed(this, 1000);
    }
}
