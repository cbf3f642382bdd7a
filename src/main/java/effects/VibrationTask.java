/*
 * Each run sets shakeTime to 10, invalidates the button so the next draw uses it, and reposts
 * itself on the button's queue. The cycle continues until the runnable is removed from the view.
 */
package effects;

import com.calnebex.beatloop.components.radio.VibrationButton;

/**
 * Shakes a VibrationButton now and then: every run starts a shake and runs again five seconds
 * later.
 */
public final class VibrationTask implements Runnable {
    public final VibrationButton button;

    public VibrationTask(int mode, VibrationButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.shakeTime = 10f;
        button.invalidate();
        button.postDelayed(this, 5000L);
    }
}
