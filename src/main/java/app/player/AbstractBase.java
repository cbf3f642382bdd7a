/*
 * Wraps one MediaPlayer for previews. prepare resets the player, records the file and starts
 * asynchronous preparation, after which the PreparedListener set in the constructor takes over.
 * start only marks playback as wanted and attaches a completion listener. pause keeps the loaded
 * file, stop forgets it and resets the player, and clear also drops both listeners. A failure
 * while setting the source falls back to stop, so the fields never describe a file that could not
 * be loaded.
 */
package app.player;

import android.media.MediaPlayer;

import app.media.CompletionCallbackListener;
import app.media.PreparedListener;
import app.media.ReadyListener;
import app.saveaudio.PlayableButtonResultHandler;

/**
 * The preview player: one MediaPlayer that prepares a file asynchronously and starts it once
 * prepared while isPlaying is set. tag and playingFileName hold the name of the file it plays.
 */
public abstract class AbstractBase {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean isPlaying;
    public String currentSound;
    public String tag;
    public String playingFileName;
    public ReadyListener startListener;
    public ReadyListener completionListener;

    public AbstractBase() {
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    /**
     * Loads path and starts it when prepared; listener is told once playback has started.
     */
    public void prepare(String path, String name, boolean looping, ReadyListener listener) {
        // MediaPlayer accepts setDataSource only in its idle state, so the player is reset first.
        this.mediaPlayer.reset();
        // Setting this before preparation ends tells the prepared callback that playback is
        // wanted. A pause before then clears it again.
        this.isPlaying = true;
        this.currentSound = path;
        this.tag = name;
        this.playingFileName = name;
        this.startListener = listener;
        try {
            this.mediaPlayer.setDataSource(path);
            this.mediaPlayer.setLooping(looping);
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Keeps playing the prepared file; listener is told when it has played to the end.
     */
    public void start(PlayableButtonResultHandler listener) {
        this.isPlaying = true;
        this.mediaPlayer.setOnCompletionListener(new CompletionCallbackListener(listener, this));
    }

    public void pause() {
        this.isPlaying = false;
        // pause is called on the player only while it is actually playing. A pause during
        // preparation just clears isPlaying.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    public void stop() {
        this.isPlaying = false;
        this.currentSound = null;
        this.tag = null;
        this.playingFileName = null;
        this.mediaPlayer.reset();
    }

    /**
     * Unlike stop, clear also drops both listeners.
     */
    public void clear() {
        stop();
        this.startListener = null;
        this.completionListener = null;
    }
}
