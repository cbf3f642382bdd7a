/*
 * Covers the save screen that follows a render: producing the render from the launch pad, then
 * renaming, sharing, previewing and closing it. MainActivity writes the recording to a file named
 * by R.string.file_name in the files folder, and SaveAudioActivity moves it into the audio folder
 * as a named file that it exposes as audioFile. openRender skips the pad by writing that file
 * directly. It then registers a 500 ms ShadowMediaPlayer entry for the moved file, so previews
 * play and finish on the simulated clock. Playback state is read from the shared SharedPlayer
 * instance.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.activities.SplashActivity;
import com.calnebex.beatloop.components.LaunchPad;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.data.Audio;
import com.calnebex.beatloop.data.NetMemory;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.premium.SharedPlayer;

@RunWith(RobolectricTestRunner.class)
public class SaveAudioTest {
    @Before
    public void freshInstall() {
        TestState.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app started, MainActivity's render file, then the screen it opens after stopSaving. */
    private static ActivityController<SaveAudioActivity> openRender(byte[] content) throws Exception {
        // The splash is set up first, as the first test also does before opening a pad.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Writing straight to MainActivity's render file makes the given bytes the render's exact
        // content.
        Files.write(new File(app.getFilesDir(), app.getString(R.string.file_name)).toPath(), content);
        ActivityController<SaveAudioActivity> save = Robolectric.buildActivity(SaveAudioActivity.class,
                new Intent(app, SaveAudioActivity.class).putExtra("pack", "Watch")).setup();
        idle();
        // This is registered only after setup, because the file's final path exists only once the
        // screen has moved it; it gives 500 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(save.get().audioFile.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        return save;
    }

    private static String title(SaveAudioActivity save) {
        return ((TextView) save.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void twoClicksOnTheSaveItemRenderWhatIsPlayedIntoTheAudioFolder() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        MainActivity main = TestState.openPad("Watch", false).get();
        LaunchPad pad = main.getLaunchPad();
        long t = SystemClock.uptimeMillis();
        // Presses the centre of the first pad cell, half a cell in from each edge, and keeps it
        // held while the render runs.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, LaunchPad.cellWidth / 2f, LaunchPad.cellHeight / 2f, 0));
        idle();

        // The render timer toggles saving: the first click starts it and the second stops it.
        main.getRenderTimer().performClick();
        assertTrue(Audio.getSavingState());
        File rendering = new File(main.getFilesDir(), main.getString(R.string.file_name));
        // Holds until the render file grows past 8192 bytes, so real audio exists before saving
        // stops.
        TestState.waitFor(() -> rendering.length() > 8192);
        main.getRenderTimer().performClick();
        assertFalse(Audio.getSavingState());
        // Releases the held cell 400 ms after the press.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, LaunchPad.cellWidth / 2f, LaunchPad.cellHeight / 2f, 0));
        Audio.stopRecord();
        NetMemory.deletePackBase();

        // Stopping the save started SaveAudioActivity, which is built from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SaveAudioActivity.class.getName(), next.getComponent().getClassName());
        SaveAudioActivity save = Robolectric.buildActivity(SaveAudioActivity.class, next).setup().get();
        idle();

        File[] renders = new File(save.getFilesDir(), "audio").listFiles();
        assertEquals(1, renders.length);
        assertEquals(renders[0], save.audioFile);
        // The render file is gone from the files folder while its copy sits in the audio folder,
        // so the screen moved it.
        assertFalse(new File(save.getFilesDir(), save.getString(R.string.file_name)).exists());
        byte[] wav = Files.readAllBytes(renders[0].toPath());
        // Checks the RIFF tag at offset 0 and the WAVE tag at offset 8 of a standard 44-byte WAV
        // header.
        assertEquals("RIFFWAVE", new String(wav, 0, 4, "US-ASCII") + new String(wav, 8, 4, "US-ASCII"));
        // Reads the little-endian data chunk size from offsets 40 to 43. For example, the bytes
        // 0x10, 0x27, 0, 0 give 10000.
        int data = (wav[40] & 0xff) | (wav[41] & 0xff) << 8 | (wav[42] & 0xff) << 16 | (wav[43] & 0xff) << 24;
        assertTrue(data > 0);
        // Everything after the 44-byte header is sample data, so a 10044-byte file must declare a
        // data size of 10000.
        assertEquals(wav.length - 44, data);
        boolean sound = false;
        // At least one non-zero sample byte shows that the held cell was recorded and not only
        // silence.
        for (int i = 44; i < wav.length && !sound; i++) sound = wav[i] != 0;
        assertTrue(sound);
        // Names start with the pack name and a space, and the title shows the name without .mp3.
        assertTrue(renders[0].getName().startsWith("Watch "));
        assertEquals(renders[0].getName().replace(".mp3", ""), title(save));
    }

    @Test
    public void renameFiltersTheNameAndTakesTheNextFreeCopyIndex() throws Exception {
        SaveAudioActivity save = openRender(new byte[] {1}).get();
        File first = save.audioFile;
        String firstName = title(save);

        EditText field = save.findViewById(R.id.name_edit_text);
        View bottom = save.findViewById(R.id.bottom_layout), editor = save.findViewById(R.id.content_layout);
        InputMethodManager keyboard = (InputMethodManager) save.getSystemService(Context.INPUT_METHOD_SERVICE);
        save.findViewById(R.id.edit_button).performClick();
        // Waits 300 ms before checking the keyboard, which gives posted work time to show it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(firstName, field.getText().toString());
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, editor.getVisibility());
        // The field filters text as it is set: ':' becomes '-' and '/', '?' and '*' are dropped,
        // so "be:at/?*" reads "be-at".
        field.setText("be:at/?*");
        assertEquals("be-at", field.getText().toString());
        // Cancel hides the keyboard and restores the layout, and it leaves the file untouched.
        save.findViewById(R.id.cancel_button).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(first, save.audioFile);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, editor.getVisibility());

        // the same name changes nothing
        save.findViewById(R.id.edit_button).performClick();
        // Saving the unchanged name keeps the same file.
        save.findViewById(R.id.save_button).performClick();
        assertEquals(first, save.audioFile);
        assertTrue(first.exists());

        File folder = first.getParentFile();
        // With beat.mp3 and beat(1).mp3 already taken, a rename to beat must choose beat(2).mp3.
        new File(folder, "beat.mp3").createNewFile();
        new File(folder, "beat(1).mp3").createNewFile();
        save.findViewById(R.id.edit_button).performClick();
        field.setText("beat");
        save.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(new File(folder, "beat(2).mp3"), save.audioFile);
        // The renamed file still holds the original byte and the old file is gone, so the rename
        // moved the render.
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(save.audioFile.toPath()));
        assertFalse(first.exists());
        assertEquals("beat(2)", title(save));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, editor.getVisibility());
    }

    @Test
    public void shareSendsAContentUriTheReceiverCanRead() throws Exception {
        SaveAudioActivity save = openRender(new byte[] {7, 8, 9}).get();
        // Clicking delete_button starts a chooser that wraps the send intent.
        save.findViewById(R.id.delete_button).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.calnebex.beatloop.fileprovider", uri.getAuthority());
        // The test queries the URI as a receiver would: the provider reports the file's name and a
        // size of 3 for the three bytes written.
        try (Cursor row = save.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(save.audioFile.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void thePreviewPlaysTheRenderAndTheButtonFollowsIt() throws Exception {
        SaveAudioActivity save = openRender(new byte[] {1}).get();
        PlayableButton button = save.findViewById(R.id.playable_button);
        button.performClick();
        // The preview plays through the shared player, and the player's tag is set to the render's
        // file name.
        idle();
        assertTrue(SharedPlayer.instance.mediaPlayer.isPlaying());
        assertEquals(save.audioFile.getName(), SharedPlayer.instance.tag);
        // played to the end: the button turns back to play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // 600 ms is past the 500 ms length, so completion has already fired.
        assertFalse(button.isChecked());
        assertFalse(SharedPlayer.instance.mediaPlayer.isPlaying());

        button.performClick();
        idle();
        assertTrue(SharedPlayer.instance.mediaPlayer.isPlaying());
        button.performClick();
        // Stopping by hand also clears the tag, so no render counts as playing.
        assertFalse(SharedPlayer.instance.mediaPlayer.isPlaying());
        assertNull(SharedPlayer.instance.tag);
    }

    @Test
    public void afterTheInterstitialTheRenderPlaysUntilTheActionButtonClosesTheScreen() throws Exception {
        ActivityController<SaveAudioActivity> controller = openRender(new byte[] {1});
        SaveAudioActivity save = controller.get();
        // After 300 ms with no click the preview is already playing, which is the state after the
        // interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((PlayableButton) save.findViewById(R.id.playable_button)).isChecked());
        assertTrue(SharedPlayer.instance.mediaPlayer.isPlaying());
        // The play_button click finishes the screen while the render is still playing.
        save.findViewById(R.id.play_button).performClick();
        assertTrue(save.isFinishing());
        // Destroying the screen is what stops the playback.
        controller.pause().stop().destroy();
        assertFalse(SharedPlayer.instance.mediaPlayer.isPlaying());
    }
}
