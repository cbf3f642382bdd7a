/*
 * A Kotlin Function0 that stops the shared player only when its tag equals this row's file name,
 * so stopping one row never cuts off another row's playback. invoke returns Unit, as Kotlin
 * lambdas do.
 */
package app.ui2;

import app.premium.SharedPlayer;

import com.calnebex.beatloop.components.RenderPlayerItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The stop action of a RenderPlayerItem row: stops the player only while it plays this row's file.
 */
public final class RenderStopAction extends Lambda implements Function0 {
    public final RenderPlayerItem item;

    public RenderStopAction(RenderPlayerItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        File audioFile = this.item.audioFile;
        // areEqual handles a null tag, and matching is by file name only, so same-named files in
        // different folders count as the same.
        if (audioFile != null && Intrinsics.areEqual(SharedPlayer.instance.tag, audioFile.getName())) {
            SharedPlayer.instance.stop();
        }
        return Unit.INSTANCE;
    }
}
