/*
 * Drives the paid pack flow in Robolectric. A test reaches the menu through TestState, opens the
 * shop tab, taps the Neon cover and builds the PaidPack screen from the intent the menu started.
 * Purchases are injected with BillingClient.recordTestPurchase, and the main looper is idled after
 * each step because billing results and view updates arrive as posted work. The assertions then
 * read shared app state in BeatLoop.packRegistry and BeatLoop.premiumProducts, and every test
 * begins from TestState.reset.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.PaidPack;
import com.calnebex.beatloop.components.BlurPackImageFrameLayout;
import com.calnebex.beatloop.ext.Pack;

import java.time.Duration;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import billing.model.PurchaseType;

@RunWith(RobolectricTestRunner.class)
public class PaidPackTest {
    /**
     * Each test sets this itself, because one test must record a purchase before the menu starts.
     */
    private MenuActivity menu;

    @Before
    public void startMenu() {
        TestState.reset();
    }

    /**
     * Runs every task already posted to the main looper without moving the simulated clock
     * forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the user opens the shop tab and taps the "Neon" cover
    private ActivityController<PaidPack> openNeonFromTheShop() {
        menu.findViewById(R.id.tab_shop).performClick();
        idle();
        ((RecyclerView) menu.getPagerAdapter().pages[1]).scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> covers = new ArrayList<>();
        // Covers are matched by content description, so the label must equal the pack's title;
        // get(0) fails when nothing matched.
        menu.getWindow().getDecorView().findViewsWithText(covers, "Neon Lights", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        covers.get(0).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PaidPack.class.getName(), next.getComponent().getClassName());
        // The menu only records the intent it started, so PaidPack is built from that intent to
        // receive its extras.
        ActivityController<PaidPack> paid = Robolectric.buildActivity(PaidPack.class, next).setup();
        idle();
        return paid;
    }

    /**
     * A successful unlock both finishes PaidPack and starts DownloadPack with the pack name in the
     * "pack" extra.
     */
    private static void assertOpensNeon(PaidPack paid) {
        assertTrue(paid.isFinishing());
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(DownloadPack.class.getName(), next.getComponent().getClassName());
        assertEquals("Neon", next.getStringExtra("pack"));
    }

    @Test
    public void buyingWithoutPaymentShowsAnErrorAndTheRecordedPurchaseOpensThePack() {
        menu = TestState.startToMenu();
        PaidPack paid = openNeonFromTheShop().get();
        Pack neon = BeatLoop.packRegistry.getPack("Neon");
        // Neon starts outside the Drive style's bought list, so the later check proves that the
        // purchase added it.
        assertFalse(BeatLoop.packRegistry.boughtStyles.get("Drive").packs.contains("Neon"));

        paid.findViewById(R.id.buy_button).performClick();
        idle();
        // With no recorded purchase the buy click ends in the error toast, while the pack stays
        // PAID and the screen stays open.
        assertEquals(paid.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(PurchaseType.PAID, neon.paidState.value);
        assertFalse(paid.isFinishing());

        // The purchase arrives after the failed attempt, and the still-open screen reacts to it
        // once the looper runs. It unlocks this pack only, and premium stays off.
        BillingClient.recordTestPurchase("neon");
        idle();
        assertEquals(PurchaseType.BOUGHT, neon.paidState.value);
        assertTrue(BeatLoop.packRegistry.boughtStyles.get("Drive").packs.contains("Neon"));
        assertFalse(BeatLoop.premiumProducts.isPremium());
        assertOpensNeon(paid);
    }

    @Test
    public void aSubscriptionOwnedBeforeTheStartUnlocksThePaidPack() {
        // The subscription is recorded before the menu starts, so it is picked up during start-up
        // rather than as a live update.
        BillingClient.recordTestPurchase("7day_premium");
        menu = TestState.startToMenu();
        assertTrue(BeatLoop.premiumProducts.isPremium());
        assertEquals(PurchaseType.BOUGHT, BeatLoop.packRegistry.getPack("Neon").paidState.value);
        assertTrue(BeatLoop.packRegistry.boughtStyles.get("Drive").packs.contains("Neon"));
    }

    @Test
    public void watchingTheRewardedAdOpensThePaidPackOnceWithoutBuyingIt() {
        menu = TestState.startToMenu();
        ActivityController<PaidPack> controller = openNeonFromTheShop();
        PaidPack paid = controller.get();
        paid.findViewById(R.id.check_ad).performClick();
        // The loading layout stays visible between the click and the ad's result, which the looper
        // then delivers.
        assertEquals(View.VISIBLE, paid.loadingLayout.getVisibility());
        idle();
        assertEquals(View.GONE, paid.loadingLayout.getVisibility());
        // the ad's own screen covered the dialog: coming back opens the pack
        controller.pause().resume();
        assertOpensNeon(paid);
        // Watching the ad opens the pack without changing its purchase state, which stays PAID.
        assertEquals(PurchaseType.PAID, BeatLoop.packRegistry.getPack("Neon").paidState.value);

        // the closed screen no longer follows the pack's cover
        BlurPackImageFrameLayout blur = paid.findViewById(R.id.blur_pack_image);
        // The bitmap shown before destruction is kept so that its identity can be compared
        // afterwards.
        Bitmap shown = blur.bitmap;
        controller.pause().stop().destroy();
        // assertSame compares identity, so any new bitmap reaching the destroyed view would fail
        // the check, even one with equal pixels.
        BeatLoop.packRegistry.getPack("Neon").coverImage.setValue(Bitmap.createBitmap(80, 80, Bitmap.Config.RGB_565));
        assertSame(shown, blur.bitmap);
    }
}
