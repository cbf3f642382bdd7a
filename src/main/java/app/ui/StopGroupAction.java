/*
 * Stop callback given to each launch-pad group button; invoking it stops its fixed group in Audio
 * and returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import com.calnebex.beatloop.data.Audio;

public final class StopGroupAction implements Function0 {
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
