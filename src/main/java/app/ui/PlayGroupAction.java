package app.ui;

import kotlin.jvm.functions.Function0;

import app.saveaudio.MainActivityCallback;

import com.calnebex.beatloop.data.Audio;

public final class PlayGroupAction implements Function0 {
    public final LaunchPadScreen owner;
    public final int group;

    @Override
    public final Object invoke() {
        MainActivityCallback action = this.owner.groupSelectAction;
        int group = this.group;
        // The group-select callback is optional and is notified before the group starts playing; a
        // null one is skipped.
        if (action != null) {
            action.onReady(group);
        }

        Audio.playGroup(group);
        return null;
    }

    public PlayGroupAction(LaunchPadScreen owner, int group) {
        this.owner = owner;
        this.group = group;
    }
}
