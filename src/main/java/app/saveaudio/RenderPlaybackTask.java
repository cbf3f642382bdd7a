/*
 * Runs a deferred playback or click action chosen by mode, with target and payload typed per mode.
 * Mode 0 plays the SaveAudioActivity's rendered file: it prepares SharedPlayer.instance with a
 * mode-1 PlayableButtonResultHandler, which starts playback once prepare reports ready and,
 * through a mode-0 handler, unchecks the button. Mode 1 plays a RenderPlayerItem's file unless the
 * player's tag already names it, and starts at once with a mode-2 handler. Mode 4 forwards a click
 * to a listener. invoke calls dispatch and returns Unit, and any other mode does nothing.
 */
package app.saveaudio;

import android.view.View;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.RenderPlayerItem;
import com.calnebex.server.IAPIService;

import config.ApiConfig;

import java.io.File;

import app.player.AbstractBase;
import app.player.PreviewCallback;
import app.premium.SharedPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class RenderPlaybackTask extends Lambda implements Function0 {
    /**
     * target is a SaveAudioActivity in mode 0, a RenderPlayerItem in mode 1 and a
     * View.OnClickListener in mode 4; a mismatch fails the cast in dispatch.
     */
    public final int mode;
    public final Object target;
    /**
     * payload is the PlayableButton in modes 0 and 1 and the clicked View in mode 4.
     */
    public final Object payload;

    public RenderPlaybackTask(int mode, Object target, Object payload) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    public final void dispatch() {
        switch (this.mode) {
            case 0: {
                SaveAudioActivity activity = (SaveAudioActivity) this.target;
                File file = activity.audioFile;
                // audioFile must be set before mode 0 runs, because checkNotNull throws on null,
                // while an existing reference to a missing file just returns.
                Intrinsics.checkNotNull(file);
                if (file.exists()) {
                    SharedPlayer player = SharedPlayer.instance;
                    File musicFile = activity.audioFile;
                    Intrinsics.checkNotNull(musicFile);
                    PlayableButtonResultHandler listener = new PlayableButtonResultHandler((PlayableButton) this.payload, 1);
                    ApiConfig apiClient = BeatLoop.apiConfig;
                    // An existing local file is prepared from its absolute path; otherwise, if an
                    // ApiConfig is present, a preview is requested from the server by file name.
                    if (musicFile.exists()) {
                        String absolutePath = musicFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "musicFile.absolutePath");
                        player.prepare(absolutePath, musicFile.getName(), false, listener);
                    } else if (apiClient != null) {
                        // file is missing locally, load the preview from the server
                        try {
                            IAPIService service = apiClient.service;
                            if (service != null) {
                                String name = musicFile.getName();
                                // The tag is set to the file name before the request, the same
                                // value mode 1 compares to decide that a file is already loaded.
                                player.tag = name;
                                Intrinsics.checkNotNullExpressionValue(name, "musicFile.name.also { tag = it }");
                                Call call = service.loadPreview(name);
                                if (call != null) {
                                    // Retrofit's enqueue runs the call asynchronously, and
                                    // PreviewCallback receives the file, player and listener, so
                                    // the button handling continues from there. A null service or
                                    // call skips the request silently.
                                    call.enqueue(new PreviewCallback(musicFile, player, false, listener));
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while building the request resets the shared
                            // MediaPlayer and is only printed, not rethrown.
                            player.mediaPlayer.reset();
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 1: {
                RenderPlayerItem renderPlayerItem = (RenderPlayerItem) this.target;
                File audioFile = renderPlayerItem.audioFile;
                // A null or missing file leaves nothing to play, so the button is left as it is.
                if (audioFile == null || !audioFile.exists()) {
                    return;
                }
                AbstractBase player = SharedPlayer.instance;
                String currentTag = player.tag;
                if (currentTag != null) {
                    File itemFile = renderPlayerItem.audioFile;
                    Intrinsics.checkNotNull(itemFile);
                    // A tag equal to the item's file name means the player already holds this
                    // file, and returning avoids preparing it again; e.g. tag "loop.mp3" with an
                    // item file ending in loop.mp3 returns here.
                    if (Intrinsics.areEqual(currentTag, itemFile.getName())) {
                        return;
                    }
                }
                File pathFile = renderPlayerItem.audioFile;
                Intrinsics.checkNotNull(pathFile);
                String absolutePath = pathFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "audioFile!!.absolutePath");
                File nameFile = renderPlayerItem.audioFile;
                Intrinsics.checkNotNull(nameFile);
                // prepare gets no listener here; playback starts straight afterwards with a mode-2
                // handler, which unchecks the button when start reports back.
                player.prepare(absolutePath, nameFile.getName(), false, null);
                player.start(new PlayableButtonResultHandler((PlayableButton) this.payload, 2));
                return;
            }
            case 4: {
                ((View.OnClickListener) this.target).onClick((View) this.payload);
                return;
            }
        }
    }

    /**
     * Modes 0, 1 and 4 run dispatch; every mode returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                dispatch();
                return unit;
            }
            case 1: {
                dispatch();
                return unit;
            }
            case 4: {
                dispatch();
                return unit;
            }
        }
        return unit;
    }
}
