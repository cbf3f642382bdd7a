/*
 * A FrameLayout that, as layer 1, draws the owner's current tutorial step on top of its children
 * after they are drawn. Layer 0 only holds children. The step is read from the owner at each draw,
 * so changing or clearing the steps takes effect at the next invalidate.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.calnebex.beatloop.components.TutorialFrameLayout;

/**
 * A full-size layer of a TutorialFrameLayout: layer 0 holds the content, layer 1 draws the current
 * tutorial step over it.
 */
public final class TutorialLayer extends FrameLayout {
    public final TutorialFrameLayout owner;
    public final int layer;
    private final int[] location = new int[2];

    public TutorialLayer(TutorialFrameLayout owner, Context context, int layer) {
        super(context);
        this.owner = owner;
        this.layer = layer;
        // Only layer 1 has drawing turned on; dispatchDraw still runs for both, but layer 0 never
        // draws a step.
        setWillNotDraw(layer == 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TutorialSteps steps = owner.tutorialSteps;
        TutorialStep step = steps != null ? steps.getCurrentStep() : null;
        if (layer == 1 && step != null) {
            // steps draw in screen coordinates
            getLocationOnScreen(location);
            // save and restore keep the translation from leaking into later drawing.
            canvas.save();
            canvas.translate(-location[0], -location[1]);
            step.draw(canvas);
            canvas.restore();
        }
    }
}
