/*
 * Holds the ordered steps and the current index for one layout. moveToStep sets the index and
 * invalidates both layers so the highlight redraws at once.
 */
package app.ui2;

import com.calnebex.beatloop.components.TutorialFrameLayout;

import java.util.List;

/**
 * The steps of a tutorial on one TutorialFrameLayout and the one shown; past the last step nothing
 * is shown.
 */
public final class TutorialSteps {
    public final TutorialFrameLayout layout;
    public final List<? extends TutorialStep> steps;
    public int index;

    public TutorialSteps(TutorialFrameLayout layout, List<? extends TutorialStep> steps) {
        this.layout = layout;
        this.steps = steps;
    }

    public final TutorialStep getCurrentStep() {
        // An index at or past the end yields null, which ends the tutorial; a negative index would
        // make get throw.
        return index < steps.size() ? steps.get(index) : null;
    }

    public final void moveToStep(int index) {
        this.index = index;
        layout.primaryLayer.invalidate();
        layout.secondaryLayer.invalidate();
    }
}
