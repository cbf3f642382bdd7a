/*
 * Robolectric tests of the two folder browsers: SaveAudioRender, which moves a finished render
 * into a chosen folder, and SelectFileActivity, which returns a picked file. Each test first
 * writes a two-byte render into the app files, then drives the screens by clicking list rows found
 * by their text.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.activities.SaveAudioRender;
import com.calnebex.beatloop.activities.SelectFileActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderScreensTest {
    private Application app;
    /**
     * The render file the save screen takes, named by the file_name string resource.
     */
    private File render;

    @Before
    public void freshInstall() throws Exception {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
        render = new File(app.getFilesDir(), app.getString(R.string.file_name));
        // Two known bytes let the saved copy be checked exactly.
        Files.write(render.toPath(), new byte[] {4, 2});
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.folders_list);
        // Only rows already laid out as children are searched, so a name scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            Button row = (Button) list.getChildAt(i);
            if (row.getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void saveAudioRenderSavesTheRenderIntoThePickedFolder() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        SaveAudioRender screen = Robolectric.buildActivity(SaveAudioRender.class,
                new Intent(app, SaveAudioRender.class).putExtra("pack", "Watch")).setup().get();
        idle();
        File records = new File(music, "BeatLoopRecords");
        TextView path = screen.findViewById(R.id.path_text);
        // The save screen starts in BeatLoopRecords under the public Music folder, and the name
        // hint starts with the pack name.
        assertEquals(records.getAbsolutePath(), path.getText().toString());
        EditText name = screen.findViewById(R.id.file_name);
        assertTrue(name.getHint().toString().startsWith("Watch "));

        // The .. row goes up one folder, and picking BeatLoopRecords goes back down.
        row(screen, "..").performClick();
        idle();
        assertEquals(music.getAbsolutePath(), path.getText().toString());
        row(screen, "BeatLoopRecords").performClick();
        idle();
        assertEquals(records.getAbsolutePath(), path.getText().toString());

        name.setText("take");
        screen.findViewById(R.id.save_button).performClick();
        // The typed name gets .wav appended, and the copy holds exactly the render's bytes.
        assertArrayEquals(new byte[] {4, 2}, Files.readAllBytes(new File(records, "take.wav").toPath()));
        assertTrue(screen.isFinishing());
        // Saving removes the render from the app files, so it is moved rather than copied.
        assertFalse(render.exists());
    }

    @Test
    public void saveAudioRenderWithoutAPackDiscardsTheRender() {
        // Without a pack extra the screen finishes at once and still deletes the render.
        SaveAudioRender screen = Robolectric.buildActivity(SaveAudioRender.class).setup().get();
        assertTrue(screen.isFinishing());
        assertFalse(render.exists());
    }

    @Test
    public void selectFileActivityBrowsesAndReturnsThePickedFile() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        File picked = new File(folder, "loop.wav");
        picked.createNewFile();
        // Download is a row of the folder this browser starts in, so it can be clicked straight
        // away.
        SelectFileActivity screen = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        idle();
        TextView path = screen.findViewById(R.id.path_text);
        row(screen, "Download").performClick();
        idle();
        assertEquals(folder.getAbsolutePath(), path.getText().toString());
        row(screen, "..").performClick();
        idle();
        // The .. row leads to the parent of Download, the external storage directory.
        assertEquals(folder.getParent(), path.getText().toString());
        row(screen, "Download").performClick();
        idle();
        row(screen, "loop.wav").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The pick is returned twice, as the path extra and as the path of the data URI.
        assertEquals(picked.getAbsolutePath(), result.getStringExtra("path"));
        assertEquals(picked.getAbsolutePath(), result.getData().getPath());
    }
}
