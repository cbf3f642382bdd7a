/*
 * Checks what tapping a pack on a style screen opens: AdPack, PaidPack, DownloadPack or
 * LoadingActivity. The choice depends on the pack, its purchase state and whether its base file is
 * on disk. TestState.style builds the screen for a style name, and a null name gives the empty
 * view.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calnebex.beatloop.activities.*;
import com.calnebex.beatloop.ext.Pack;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.model.PurchaseType;

@RunWith(RobolectricTestRunner.class)
public class StyleScreenTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Searches by content description only inside the packs list, requires exactly one match,
     * clicks it and returns the intent that the click started.
     */
    private static Intent tap(StyleActivity style, String label) {
        ArrayList<View> found = new ArrayList<>();
        style.findViewById(R.id.packs_list).findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        return shadowOf(style).getNextStartedActivity();
    }

    private static void opens(Intent next, Class<?> screen, String pack) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(pack, next.getStringExtra("pack"));
    }

    @Test
    public void styleScreenShowsAllPacksOfTheStyleOrTheEmptyState() {
        StyleActivity drive = TestState.style("Drive", false);
        assertEquals("Drive", drive.getTitle().toString());
        // Night Drive leads to AdPack and Neon Lights to PaidPack, each with the pack name in the
        // "pack" extra.
        opens(tap(drive, "Night Drive"), AdPack.class, "Drive");
        opens(tap(TestState.style("Drive", true), "Neon Lights"), PaidPack.class, "Neon");

        StyleActivity none = TestState.style(null, false);
        assertEquals(View.GONE, none.findViewById(R.id.packs_list).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.style_null).getVisibility());
        // The empty screen still shows the Up button, and pressing it finishes the screen.
        assertTrue((none.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(none).clickMenuItem(android.R.id.home);
        assertTrue(none.isFinishing());
    }

    @Test
    public void freeAndBoughtPacksOpenDirectlyOnceTheirBaseIsThere() throws Exception {
        StyleActivity chill = TestState.style("Chill", false);
        Intent download = tap(chill, "Chill Out");
        opens(download, DownloadPack.class, "Chill");
        // The download is marked as opened from the menu and not as the tutorial; the default of
        // true keeps the tutorial check strict.
        assertEquals("menu", download.getStringExtra("open_placement"));
        assertFalse(download.getBooleanExtra("isTutorial", true));

        Pack chillPack = BeatLoop.packRegistry.getPack("Chill");
        // An empty base file at the pack's location is enough for the next tap to skip the
        // download.
        File base = chillPack.file.getFile(chill);
        base.getParentFile().mkdirs();
        base.createNewFile();
        opens(tap(chill, "Chill Out"), LoadingActivity.class, "Chill");

        // Once Neon is marked BOUGHT, tapping it opens a plain download instead of the paid
        // screen.
        BeatLoop.packRegistry.getPack("Neon").paidState.setValue(PurchaseType.BOUGHT);
        opens(tap(TestState.style("Drive", true), "Neon Lights"), DownloadPack.class, "Neon");
    }
}
