package app.ui;

import app.functions.Action;

import com.calnebex.beatloop.data.Audio;

/**
 * Stops one sound group, where group is the button's child index.
 */
public final class StopGroupAction implements Action {
    public final int group;

    @Override
    public final Object invoke() {
        Audio.stopGroup(this.group);
        return null;
    }

    public StopGroupAction(int group) {
        this.group = group;
    }
}
