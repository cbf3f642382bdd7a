/*
 * Checks both buttons of StartTutorialActivity from the fresh state TestState.reset sets up. Start
 * sends the Watch pack, flagged as the tutorial, to DownloadPack while the pack's base file is
 * missing, and to LoadingActivity once an empty file stands at that path. Skip opens the menu,
 * finishes the screen and stores tutorial_run as false; a second screen, built after the in-memory
 * settings are dropped, goes straight to the menu.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.StartTutorialActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.premium.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class TutorialStartTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Built through create, start and resume, then idled, so work the screen posts during setup
     * has already run.
     */
    private static StartTutorialActivity tutorial() {
        StartTutorialActivity tutorial = Robolectric.buildActivity(StartTutorialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tutorial;
    }

    /**
     * Each call pops the next recorded intent, so successive calls see the started screens in
     * order; if none was started, next is null and a NullPointerException follows.
     */
    private static Intent started(StartTutorialActivity tutorial, Class<?> screen) {
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void startOpensTheWatchPackAsTheTutorial() throws Exception {
        StartTutorialActivity tutorial = tutorial();
        tutorial.findViewById(R.id.start_button).performClick();
        Intent download = started(tutorial, DownloadPack.class);
        assertEquals("Watch", download.getStringExtra("pack"));
        assertTrue(download.getBooleanExtra("isTutorial", false));

        // Only the file's existence counts: an empty file at the base path, with its folders made
        // first, is what turns the second tap from a download into loading.
        File base = BeatLoop.packRegistry.getPack("Watch").file.getFile(tutorial);
        base.getParentFile().mkdirs();
        base.createNewFile();
        tutorial.findViewById(R.id.start_button).performClick();
        Intent open = started(tutorial, LoadingActivity.class);
        assertEquals("Watch", open.getStringExtra("pack"));
        assertTrue(open.getBooleanExtra("isTutorial", false));
    }

    @Test
    public void skipOpensTheMenuAndIsRemembered() {
        StartTutorialActivity tutorial = tutorial();
        tutorial.findViewById(R.id.cancel_button).performClick();
        started(tutorial, MenuActivity.class);
        assertTrue(tutorial.isFinishing());
        // The default of true means a missing key fails as well; only a stored false passes.
        assertFalse(tutorial.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("tutorial_run", true));

        // The static flag is set back to true and the preferences object dropped, so the second
        // screen's jump to the menu rests on the stored false.
        SettingsStore.tutorialRun = true;
        SettingsStore.preferences = null;
        StartTutorialActivity again = tutorial();
        started(again, MenuActivity.class);
        assertTrue(again.isFinishing());
    }
}
