/*
 * Runs the first launch. The splash shows a consent dialog with a privacy button, and accepting it
 * stores first_run as false in the preferences named after SettingsStore. It then starts
 * LoadingActivity on the Watch pack in tutorial mode.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.premium.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshInstall() {
        TestState.reset();
    }

    @Test
    public void firstRunAsksConsentThenOpensTheTutorialPack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.privacy_button));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The default of true makes a missing key fail this check, so the flag must have been
        // written.
        assertFalse(splash.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("first_run", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // the tutorial pack ships with the app, so it opens without a download
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Watch", next.getStringExtra("pack"));
        // The default of false makes the check fail unless the extra was set.
        assertTrue(next.getBooleanExtra("isTutorial", false));
    }
}
