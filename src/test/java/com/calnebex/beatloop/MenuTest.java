/*
 * Checks the menu screen: what each tab lists and each item opens, the renders tab moving music
 * files in or showing an empty state, the still or animated background, the shop tutorial, the
 * offline warning and when the rating prompt follows a return from a pack. Before each test the
 * shared state is reset, the static MainActivity fields are set and TestState.laterStart is
 * called. menu() builds and idles an activity, and shown takes the pager's last child as the page
 * to check. Settings are written straight to the SettingsStore preferences file before a menu is
 * built, so the menu reads them on creation.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.calnebex.beatloop.activities.*;
import com.calnebex.beatloop.components.TutorialFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.premium.ParticleBackground;
import app.premium.SettingsStore;
import app.saveaudio.ShopTutorialHighlight;
import app.ui2.PremiumLockView;
import billing.model.PurchaseType;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MenuTest {
    private Context app;

    @Before
    public void returningUser() {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive the activities, so each test sets them again.
        MainActivity.exitRequested = false;
        MainActivity.currentMode = 1;
        TestState.laterStart();
    }

    private android.content.SharedPreferences.Editor prefs() {
        return app.getSharedPreferences(SettingsStore.class.getName(), 0).edit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MenuActivity menu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return menu;
    }

    /**
     * Tests compare this child with getPagerAdapter().getItem(n) to confirm it is the page for the
     * chosen tab.
     */
    private static View shown(MenuActivity menu) {
        return menu.getMenuViewPager().getChildAt(menu.getMenuViewPager().getChildCount() - 1);
    }

    /**
     * Depth first, a parent before its children, so names come in layout order. A view with id
     * that is not a TextView makes the cast throw.
     */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return out;
    }

    private static String next(MenuActivity menu) {
        // Pops the started intent, so each call sees only the activity started since the previous
        // one.
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    private static View described(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // out.get(0) throws when nothing matches, so calling this is itself the check that such a
        // view exists.
        return out.get(0);
    }

    @Test
    public void styleTabsListTheCatalogueAndOpenWhatIsTapped() {
        MenuActivity menu = menu();
        RecyclerView packs = (RecyclerView) shown(menu);
        // The first row of the pack list is a lock view, followed by the style names in order.
        assertTrue(packs.getChildAt(0) instanceof PremiumLockView);
        assertEquals(List.of("Tutorial", "Chill", "Drive"), texts(packs, R.id.style_name));

        TestState.tab(menu, R.id.tab_shop);
        assertEquals(1, menu.getMenuViewPager().getCurrentItem());
        RecyclerView shop = (RecyclerView) shown(menu);
        assertSame(menu.getPagerAdapter().getItem(1), shop);
        // The default is true, so reading false means opening the shop wrote tutorial_menu false.
        assertFalse(app.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("tutorial_menu", true));

        shop.getChildAt(0).performClick();
        assertEquals(PremiumActivity.class.getName(), next(menu));
        // Child 3's label opens StyleActivity for Drive with isPaid true; child 0 opened the
        // premium screen.
        shop.getChildAt(3).findViewById(R.id.style_label).performClick();
        Intent style = shadowOf(menu).getNextStartedActivity();
        assertEquals(StyleActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("Drive", style.getStringExtra("style"));
        assertTrue(style.getBooleanExtra("isPaid", false));
    }

    @Test
    public void moreTabButtonsOpenTheirScreens() {
        MenuActivity menu = menu();
        TestState.tab(menu, R.id.tab_more);
        View more = shown(menu);
        assertSame(menu.getPagerAdapter().getItem(3), more);
        // buttons and screens are parallel arrays: each click must start the activity at the same
        // index.
        int[] buttons = {R.id.settings_button, R.id.about_button, R.id.pro_version};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, PremiumActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            more.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(menu));
        }
        more.findViewById(R.id.google_play_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicapp", shadowOf(menu).getNextStartedActivity().getDataString());
        more.findViewById(R.id.tutorial_button).performClick();
        assertEquals(StartTutorialActivity.class.getName(), next(menu));
        // The tutorial button also finishes the menu and stores tutorial_run.
        assertTrue(menu.isFinishing());
        assertTrue(app.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("tutorial_run", false));
    }

    @Test
    public void rendersTabMovesTheMusicFolderInOrShowsItsEmptyState() throws Exception {
        File music = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        new File(music, "old.wav").createNewFile();
        MenuActivity menu = menu();
        TestState.tab(menu, R.id.tab_projects);
        // With no audio folder yet the renders tab shows its empty state instead of a list.
        assertFalse(shown(menu) instanceof RecyclerView);

        // renders of the external music folder move in once the audio folder exists
        File audio = new File(app.getFilesDir(), "audio");
        // Once the audio folder exists, a new menu moves old.wav out of the music folder and lists
        // it as "old", without the extension.
        audio.mkdirs();
        ActivityController<MenuActivity> again = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        TestState.tab(again.get(), R.id.tab_projects);
        assertEquals(List.of("old"), renders(again.get()));
        assertFalse(new File(music, "old.wav").exists());

        again.pause();
        // Renders are deleted while the menu is paused; on resume the tab shows its empty state
        // again.
        for (File render : audio.listFiles()) render.delete();
        again.resume();
        idle();
        assertFalse(shown(again.get()) instanceof RecyclerView);
    }

    private static List<String> renders(MenuActivity menu) {
        RecyclerView list = (RecyclerView) shown(menu);
        // RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at 720 by 1000 pixels before the names are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return texts(list, R.id.render_name);
    }

    @Test
    public void backgroundIsStillOrAnimatedAsSet() throws Exception {
        MenuActivity still = menu();
        // By default the window background is a still bitmap and no drawing thread exists.
        assertTrue(still.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        assertTrue(ParticleBackground.drawThread == null);

        // Cleared before writing animate_background so the next menu reads the preferences anew.
        SettingsStore.preferences = null;
        prefs().putBoolean("animate_background", true).commit();
        menu();
        assertTrue(ParticleBackground.drawThread.isAlive());
        // Stops the drawing thread and waits up to two seconds so it does not run on into later
        // tests.
        ParticleBackground.isRunning = false;
        ParticleBackground.drawThread.join(2000);
    }

    @Test
    public void shopTutorialOutlinesTheShopTabUntilItIsTapped() {
        prefs().putBoolean("tutorial_menu", true).putStringSet("opened_packs", java.util.Set.of("Watch", "Chill")).commit();
        MenuActivity menu = menu();
        // Window focus is given by hand; after it the tutorial's current step outlines the shop
        // tab.
        menu.onWindowFocusChanged(true);
        TutorialFrameLayout frame = menu.findViewById(R.id.main_content);
        assertTrue(frame.getTutorialSteps().getCurrentStep() instanceof ShopTutorialHighlight);

        int[] at = new int[2];
        View shopTab = menu.findViewById(R.id.tab_shop);
        shopTab.getLocationOnScreen(at);
        float x = at[0] + shopTab.getWidth() / 2f, y = at[1] + shopTab.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the decor view so the touch passes through the tutorial frame on its way to the
        // tab. The tap ends the tutorial and switches the pager to the shop.
        menu.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertNull(frame.getTutorialSteps().getCurrentStep());
        assertEquals(1, menu.getMenuViewPager().getCurrentItem());
    }

    @Test
    public void offlineMenuSaysSo() {
        // With no active network the menu shows the connection error toast when created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu();
        assertEquals(app.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsAskedEveryFifthReturnFromAPackUntilRated() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        MenuActivity menu = controller.get();
        List<Integer> asked = new ArrayList<>();
        // Each pause and resume with exitRequested true counts as one return from a pack; the
        // prompt must start on the fifth and tenth.
        for (int back = 1; back <= 10; back++) {
            controller.pause();
            MainActivity.exitRequested = true;
            controller.resume();
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(EstimateActivity.class.getName())) asked.add(back);
        }
        assertEquals(List.of(5, 10), asked);

        // Once the user has rated, five more returns start nothing, the fifteenth included.
        SettingsStore.isEstimate = true;
        for (int back = 11; back <= 15; back++) {
            controller.pause();
            MainActivity.exitRequested = true;
            controller.resume();
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void purchasesShowWhenTheMenuIsBack() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        MenuActivity menu = controller.get();
        controller.pause();
        // A pack bought while the menu is paused must appear in the list after resume.
        BeatLoop.packRegistry.getPack("Neon").paidState.setValue(PurchaseType.BOUGHT);
        controller.resume();
        idle();
        described(shown(menu), "Neon Lights");

        // With the premium purchase recorded, five returns start nothing, although the fifth would
        // otherwise ask for a rating.
        BillingClient.recordTestPurchase("year_premium");
        idle();
        for (int back = 1; back <= 5; back++) {
            controller.pause();
            MainActivity.exitRequested = true;
            controller.resume();
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }
}
