package app.ui2;

import android.graphics.Canvas;

/**
 * One step of a tutorial shown by a TutorialFrameLayout. Coordinates are screen coordinates.
 */
public abstract class TutorialStep {
    // draws the step over the screen's content
    public abstract void draw(Canvas canvas);

    // true when a touch at x, y goes through to the views below, which ends the step
    public abstract boolean passesTouch(float x, float y);
}
