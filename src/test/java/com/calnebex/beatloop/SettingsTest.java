/*
 * Checks that SettingsActivity saves its three switches and the pack size limit to preferences and
 * shows them again, and that clear cache deletes the app's files. newProcess wipes the static
 * fields of SettingsStore, so the second screen has to load the values from preferences instead of
 * reusing memory.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.calnebex.beatloop.activities.SettingsActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.premium.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    private static SettingsActivity settings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    // the next screen of a new process reads the settings from preferences
    private static void newProcess() {
        // Dropping the cached preferences and resetting the fields to true and 128 makes any other
        // value shown later come from what was saved.
        SettingsStore.preferences = null;
        SettingsStore.animateBackground = SettingsStore.vibrationLaunchpadEnable = SettingsStore.smartCleanEnable = true;
        SettingsStore.smartCleanSize = 128;
    }

    @Test
    public void choicesAreSavedAndShownAgainNextTime() {
        SettingsActivity settings = settings();
        assertEquals("128mb", ((TextView) settings.findViewById(R.id.pack_rom_text)).getText().toString());
        SeekBar size = settings.findViewById(R.id.pack_rom_seek);
        // The new progress is read when tracking stops, so onStopTrackingTouch is called by hand;
        // progress 100 shows as 160mb.
        size.setProgress(100);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals("160mb", ((TextView) settings.findViewById(R.id.pack_rom_text)).getText().toString());
        for (int id : new int[]{R.id.background_animation, R.id.smart_clean_enabler, R.id.vibration_launchpad_enabler})
            settings.findViewById(id).performClick();
        assertFalse(size.isEnabled());
        settings.findViewById(R.id.title_close_button).performClick();
        assertTrue(settings.isFinishing());

        newProcess();
        SettingsActivity again = settings();
        for (int id : new int[]{R.id.background_animation, R.id.smart_clean_enabler, R.id.vibration_launchpad_enabler})
            assertFalse(((Switch) again.findViewById(id)).isChecked());
        assertEquals("160mb", ((TextView) again.findViewById(R.id.pack_rom_text)).getText().toString());
        // The saved 160mb reloads as progress 96, not as the 100 that was set.
        assertEquals(96, ((SeekBar) again.findViewById(R.id.pack_rom_seek)).getProgress());
        assertFalse(again.findViewById(R.id.pack_rom_seek).isEnabled());
    }

    @Test
    public void clearCacheDeletesTheAppFiles() throws Exception {
        SettingsActivity settings = settings();
        // The pack base sits in its own folder, so clearing has to remove the folder as well as
        // the file.
        File pack = new File(settings.getFilesDir(), "Chill/pack.mp3.base");
        pack.getParentFile().mkdirs();
        pack.createNewFile();
        settings.findViewById(R.id.clear_cache).performClick();
        assertFalse(pack.exists());
        assertFalse(pack.getParentFile().exists());
    }
}
