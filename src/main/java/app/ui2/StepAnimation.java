/*
 * A full-screen overlay view that runs MainMapState steps in order. Each draw first skips every
 * step that reports done, then draws the current one with the time since construction and posts
 * the next frame. When no step remains, it detaches itself and saves the settings. Frames keep
 * coming only while steps remain, because the final draw returns before scheduling.
 */
package app.ui2;

import android.graphics.Canvas;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.TaskRunnable;

import com.calnebex.beatloop.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.premium.SettingsStore;

/**
 * A tutorial overlay over the whole screen that draws its steps one after another. It takes no
 * touches, so the views under it stay usable; a step ends when its isDone() turns true, and after
 * the last step the overlay removes itself and the settings are saved.
 */
public final class StepAnimation extends View {
    public final MainActivity activity;
    public final ArrayList<MainMapState> steps = new ArrayList<>();
    public int currentStep = 0;
    public long startTime;

    public StepAnimation(MainActivity activity) {
        super(activity);
        this.activity = activity;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Set once, so animation phases carry on across steps and across setSteps calls.
        startTime = System.currentTimeMillis();
    }

    public final void setSteps(List<MainMapState> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        // Restarting at the first step is harmless, because steps that are already done are
        // skipped on the next draw.
        currentStep = 0;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        while (currentStep < steps.size() && steps.get(currentStep).isDone()) currentStep++;
        if (currentStep >= steps.size()) {
            ((ViewGroup) getParent()).removeView(this);
            SettingsStore.saveSettings(activity);
            return;
        }
        steps.get(currentStep).draw(canvas, System.currentTimeMillis() - startTime);
        // the next frame: TaskRunnable case 10 invalidates this view
        postDelayed(new TaskRunnable(10, this), 16L);
    }
}
