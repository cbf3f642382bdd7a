/*
 * Checks three small info screens: the about screen's version text, privacy link and close button,
 * the confirm dialog's mapping of its extras to views and of each button to a result code, and the
 * rating prompt's choice of whether to store that the user rated. Each test builds a fresh
 * activity through start, which drains the main looper so posted work has run before any
 * assertion. press clicks buttons found by their label, so the rating test needs no view ids.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnebex.beatloop.activities.AboutActivity;
import com.calnebex.beatloop.activities.ConfirmActivity;
import com.calnebex.beatloop.activities.EstimateActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.premium.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Before
    public void setUp() {
        // Runs before every test; ratingIsRememberedOnlyWhenRated needs is_estimate to still read
        // false after pressing later.
        TestState.reset();
    }

    /**
     * setup drives the activity through create, start, resume and visible, and idling then runs
     * whatever was posted meanwhile. intent may be null, as for the about and rating screens,
     * which read no extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewsWithText matches labels that contain text, ignoring case, so every Button whose
     * label contains it is clicked. If none matches, nothing is clicked and the caller's
     * assertions fail instead.
     */
    private static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button) view.performClick();
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        // getNextStartedActivity pops the intent the click recorded; if the click started nothing
        // it returns null and the getAction line throws.
        about.findViewById(R.id.privacy_button).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.app-site.example/privacy.html", link.getDataString());
        about.findViewById(R.id.title_close_button).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void confirmAnswersWithItsResultCode() {
        // the extras the pad screen sends when leaving a pack
        Intent ask = new Intent().putExtra("Icon", R.drawable.ic_exit).putExtra("Title", "Sure?")
                .putExtra("Text", "The project will be lost").putExtra("CancelText", "Stay").putExtra("OkText", "Exit");
        ConfirmActivity confirm = start(ConfirmActivity.class, ask);
        assertEquals("Sure?", ((TextView) confirm.findViewById(R.id.title_text)).getText().toString());
        assertEquals("The project will be lost", ((TextView) confirm.findViewById(R.id.text)).getText().toString());
        assertEquals("Exit", ((Button) confirm.findViewById(R.id.confirm_button)).getText().toString());
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        // The cancel button and the title-bar close button must both answer RESULT_CANCELED. Each
        // gets its own activity because the earlier click already left the previous one finishing.
        for (int id : new int[]{R.id.cancel_button, R.id.title_close_button}) {
            ConfirmActivity stay = start(ConfirmActivity.class, ask);
            stay.findViewById(id).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).getResultCode());
            assertTrue(stay.isFinishing());
        }
    }

    @Test
    public void ratingIsRememberedOnlyWhenRated() {
        EstimateActivity later = start(EstimateActivity.class, null);
        press(later, later.getString(R.string.later));
        assertTrue(later.isFinishing());
        // The flag lives in the preferences file named after SettingsStore; later must leave it
        // unset.
        assertFalse(later.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("is_estimate", false));

        EstimateActivity rate = start(EstimateActivity.class, null);
        // rate opens the store page for this package, closes the prompt and writes is_estimate
        // true.
        press(rate, rate.getString(R.string.rate));
        assertEquals("https://play.google.com/store/apps/details?id=com.calnebex.beatloop", shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());
        assertTrue(rate.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("is_estimate", false));
    }
}
