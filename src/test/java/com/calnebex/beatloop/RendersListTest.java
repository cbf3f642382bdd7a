/*
 * Follows a render from the file system into the menu's projects tab and through the play, stop
 * and delete controls on its row. Two files are dropped into the app's audio folder while the menu
 * is in the background, so the menu has to find them when it comes back. ShadowMediaPlayer is told
 * that each file lasts 500 ms, which lets playback run to its end on the simulated clock. Playback
 * goes through the shared SharedPlayer instance, whose tag holds the name of the file being
 * played.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.RenderPlayerItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import app.premium.SharedPlayer;

@RunWith(RobolectricTestRunner.class)
public class RendersListTest {
    @Before
    public void freshInstall() {
        TestState.reset();
        TestState.laterStart();
    }

    @Test
    public void aRenderMadeMeanwhileShowsInTheTabWhichPlaysStopsAndDeletesIt() throws Exception {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        TestState.tab(menu, R.id.tab_projects);
        // Before any render exists, the projects tab holds a single child that is not a list.
        assertEquals(1, menu.getMenuViewPager().getChildCount());
        assertFalse(menu.getMenuViewPager().getChildAt(0) instanceof RecyclerView);

        // the user leaves for a pack and renders there
        File audio = new File(menu.getFilesDir(), "audio");
        audio.mkdirs();
        for (String name : new String[] {"first.mp3", "second.mp3"}) {
            File render = new File(audio, name);
            Files.write(render.toPath(), new byte[] {1});
            // MediaInfo(500, 0) gives each file 500 ms of length and no preparation delay, so the
            // one-byte files play as audio.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(render.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        // A full trip to the background and back makes the menu pick up the files created while it
        // was stopped.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pager is then on item 2, the projects tab, and the list shows both renders.
        assertEquals(2, menu.getMenuViewPager().getCurrentItem());
        RecyclerView list = (RecyclerView) menu.getMenuViewPager().getChildAt(0);
        assertEquals(2, list.getChildCount());
        RenderPlayerItem row = (RenderPlayerItem) list.getChildAt(0);
        File file = row.audioFile;
        // The row label is the file name without its .mp3 suffix.
        assertEquals(file.getName().replace(".mp3", ""), ((TextView) row.findViewById(R.id.render_name)).getText().toString());

        PlayableButton play = row.findViewById(R.id.play_button);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPlayer.instance.mediaPlayer.isPlaying());
        // The shared player's tag is the name of the playing file.
        assertEquals(file.getName(), SharedPlayer.instance.tag);
        play.performClick();
        assertFalse(SharedPlayer.instance.mediaPlayer.isPlaying());
        // played to the end, the row's button turns back to play
        play.performClick();
        // 600 ms is past the 500 ms length, so playback completes before the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(play.isChecked());

        // deleting a playing render stops it and drops its row
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.delete_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item whose id is 2.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
        // Waiting 500 ms lets the file removal and the list update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(file.exists());
        assertFalse(SharedPlayer.instance.mediaPlayer.isPlaying());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        // The row that remains belongs to the other render.
        assertFalse(file.equals(((RenderPlayerItem) list.getChildAt(0)).audioFile));
    }
}
