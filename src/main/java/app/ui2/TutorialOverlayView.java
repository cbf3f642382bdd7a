/*
 * A view that decides, touch by touch, whether the current tutorial step lets a touch through to
 * the views below. Returning false lets the touch fall through, and returning true consumes it.
 */
package app.ui2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.calnebex.beatloop.components.TutorialFrameLayout;

/**
 * The top of a TutorialFrameLayout: while a step is shown, touches outside it are held back; a
 * touch the step lets through reaches the views below and ends the step.
 */
public final class TutorialOverlayView extends View {
    public TutorialOverlayView(Context context, int kind) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getParent() instanceof TutorialFrameLayout)) return false;
        TutorialSteps steps = ((TutorialFrameLayout) getParent()).tutorialSteps;
        TutorialStep step = steps != null ? steps.getCurrentStep() : null;
        // With no TutorialFrameLayout parent, no steps or no current step, every touch falls
        // through.
        if (step == null) return false;
        if (step.passesTouch(event.getRawX(), event.getRawY())) {
            // Only ACTION_DOWN advances, so one gesture moves ahead one step. Raw coordinates are
            // used because steps work in screen coordinates.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) steps.moveToStep(steps.index + 1);
            return false;
        }
        return true;
    }
}
