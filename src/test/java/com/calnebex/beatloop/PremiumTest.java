/*
 * Checks the premium subscription screen and how premium status reaches the menu, with purchases
 * injected through BillingClient.recordTestPurchase. The More page of the menu pager opens
 * PremiumActivity, whose price labels, selected offer and title follow the billing state once the
 * main looper runs. The last test starts billing with no active network and shows that the prices
 * load after connectivity returns.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private MenuActivity menu;

    @Before
    public void freshInstall() {
        TestState.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 3 of the pager's pages is the More page, which holds the premium entry and the title.
     */
    private View morePage() {
        return menu.getPagerAdapter().pages[3];
    }

    private PremiumActivity openPremium() {
        morePage().findViewById(R.id.pro_version).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the menu started, then idled so that posted billing
        // results can fill in the prices.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        idle();
        return premium;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void premiumScreenSubscribesWithoutPaymentUnpaidAndThanksOnceBought() {
        menu = TestState.startToMenu();
        PremiumActivity premium = openPremium();
        assertEquals(premium.getString(R.string.premium_title), text(premium.titleView));
        assertTrue(text(premium.weekButton).contains("$1.99"));
        assertTrue(text(premium.yearButton).contains("$29.99"));
        // The subscribe label starts with the yearly price, so the year offer is the default
        // choice.
        assertTrue(text(premium.subscribeButton).contains("$29.99"));

        premium.weekButton.performClick();
        assertTrue(text(premium.subscribeButton).contains("$1.99"));
        premium.yearButton.performClick();
        // Subscribing without a payment leaves premium off, the title unchanged and the offer
        // still shown.
        premium.subscribeButton.performClick();
        idle();
        assertFalse(BeatLoop.premiumProducts.isPremium());
        assertEquals(premium.getString(R.string.premium_title), text(premium.titleView));
        assertEquals(View.VISIBLE, premium.offerView.getVisibility());

        // Only a recorded purchase changes the screen: the title becomes the thanks text and the
        // offer hides.
        BillingClient.recordTestPurchase("year_premium");
        idle();
        assertEquals(premium.getString(R.string.thanks), text(premium.titleView));
        assertEquals(View.GONE, premium.offerView.getVisibility());
        premium.findViewById(R.id.close_button).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void aSubscriptionRecordedWhileTheMenuIsInFrontRefreshesIt() {
        menu = TestState.startToMenu();
        // The purchase arrives while the menu is already showing, so the More page must update
        // without being reopened.
        BillingClient.recordTestPurchase("7day_premium");
        idle();
        assertTrue(BeatLoop.premiumProducts.isPremium());
        assertEquals(menu.getString(R.string.thanks), text(morePage().findViewById(R.id.title)));
        assertEquals(View.GONE, morePage().findViewById(R.id.pro_version).getVisibility());
    }

    @Test
    public void billingStartedOfflineSetsUpWhenTheNetworkReturns() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is saved before it is cleared, so the same info can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu = TestState.startToMenu();
        // Without a network the prices do not load, and the weekly label begins with the ???
        // placeholder.
        assertTrue(text(openPremium().weekButton).startsWith("???"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the info alone notifies nobody, so every registered network callback is told
        // directly that a network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        // A newly opened premium screen now shows the weekly price.
        assertTrue(text(openPremium().weekButton).startsWith("$1.99"));
    }
}
