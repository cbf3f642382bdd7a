/*
 * Robolectric tests of the ad flows: preloading at start, the rewarded ad that unlocks an AD pack,
 * the countdown used when no network fills, the fallback from AdMob to Yandex, no ads under
 * premium, and the throttled interstitial on exit. Each test starts from TestState.reset and a
 * real-time clock, drives SplashActivity, AdPack and MainActivity, and advances the paused main
 * looper with idle or idleFor to run queued callbacks and timers. The static testNoFill switches
 * make every request on that SDK fail.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.calnebex.beatloop.activities.AdPack;
import com.calnebex.beatloop.activities.ConfirmActivity;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.activities.SplashActivity;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.data.NetMemory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdConsentChain;
import app.ads.AdConsentManager;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialProvider;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.ads", "color"})
public class AdsTest {
    @Before
    public void freshInstall() {
        TestState.reset();
        // the ad code (instrumented above) reads Robolectric's clock, which starts near 0: set it to today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void quiet() {
        // Both flags are static, so without this a no-fill test would make later tests fail to
        // load ads.
        com.google.android.gms.ads.MobileAds.testNoFill = false;
        com.yandex.mobile.ads.common.MobileAds.testNoFill = false;
        NetMemory.deletePackBase();
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock; this is how
        // posted ad callbacks complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    private static AdConsentManager adMob() {
        // The first consent step is taken to be the AdMob manager, and the cast fails if it is
        // anything else.
        return (AdConsentManager) AdConsentChain.STEPS[0];
    }

    private static List<String> events(Activity activity) {
        return FirebaseAnalytics.getInstance(activity).loggedEvents;
    }

    private static ActivityController<AdPack> openDrive() {
        // Opens the AD pack Drive as a tap would, then lets its queued work settle.
        ActivityController<AdPack> controller = Robolectric.buildActivity(AdPack.class, new Intent().putExtra("pack", "Drive")).setup();
        idle();
        return controller;
    }

    @Test
    public void startInitialisesTheAdsAndPreloadsBoth() {
        startApp();
        assertTrue(adMob().rewardedHandler.isLoaded());
        assertTrue(adMob().exitHandler.isLoaded());
    }

    @Test
    public void watchingTheRewardedAdOpensTheAdPack() {
        startApp();
        ActivityController<AdPack> controller = openDrive();
        AdPack pack = controller.get();
        assertEquals("Night Drive", ((TextView) pack.findViewById(R.id.style_text)).getText().toString());
        assertEquals("128 BPM", ((TextView) pack.findViewById(R.id.bpm_text)).getText().toString());

        pack.findViewById(R.id.check_ad).performClick();
        // These are checked before idle: the click shows loading at once and hides the button,
        // while the ad itself only arrives once the queued callbacks run.
        assertEquals(View.VISIBLE, pack.loadingLayout.getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.check_ad).getVisibility());
        idle();
        assertTrue(pack.adShown);
        assertEquals(View.GONE, pack.loadingLayout.getVisibility());
        assertTrue(events(pack).contains("ad_rewarded_showed"));
        // the ad's own screen covered the dialog: coming back opens the pack
        controller.pause().resume();
        // The download screen gets the pack name and AdPack finishes, so back does not return to
        // it.
        Intent next = shadowOf(pack).getNextStartedActivity();
        assertEquals(DownloadPack.class.getName(), next.getComponent().getClassName());
        assertEquals("Drive", next.getStringExtra("pack"));
        assertTrue(pack.isFinishing());
    }

    @Test
    public void withoutAnAdTheCountdownOpensThePackAndPausesWithTheDialog() {
        // With both networks refusing to fill, AdPack falls back to a countdown shown on the
        // loading layout.
        com.google.android.gms.ads.MobileAds.testNoFill = true;
        com.yandex.mobile.ads.common.MobileAds.testNoFill = true;
        startApp();
        ActivityController<AdPack> controller = openDrive();
        AdPack pack = controller.get();
        pack.findViewById(R.id.check_ad).performClick();
        idle();
        assertEquals(View.VISIBLE, pack.loadingLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(6, pack.timerLoader.displayedProgress);

        // The countdown runs only while resumed: 4 s before the pause plus 5.5 s after it are not
        // yet enough to open the pack, one more second is, and the 30 s spent paused count for
        // nothing.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertNull(shadowOf(pack).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(pack).getNextStartedActivity();
        assertEquals(DownloadPack.class.getName(), next.getComponent().getClassName());
        assertEquals("Drive", next.getStringExtra("pack"));
        assertFalse(pack.adShown);
    }

    @Test
    public void withoutAdMobTheOtherNetworkServesBothAdsAndOfflineNoAdIsAsked() {
        // Only AdMob refuses, so the rewarded ad shown here comes from the other network while
        // AdMob's handler stays unloaded.
        com.google.android.gms.ads.MobileAds.testNoFill = true;
        startApp();
        AdPack pack = openDrive().get();
        pack.findViewById(R.id.check_ad).performClick();
        idle();
        assertFalse(adMob().rewardedHandler.isLoaded());
        assertTrue(pack.adShown);
        // InterstitialProvider.lastShownTime is static; it grows only if the exit showed the other
        // network's interstitial.
        long before = InterstitialProvider.lastShownTime;
        exit(openThePad());
        assertTrue(InterstitialProvider.lastShownTime > before);

        pack = openDrive().get();
        // With a null active network the click reports no connection in a toast and hides the
        // loading layout, and no ad is shown.
        shadowOf((ConnectivityManager) pack.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pack.findViewById(R.id.check_ad).performClick();
        idle();
        assertEquals(pack.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pack.loadingLayout.getVisibility());
        assertFalse(pack.adShown);
    }

    @Test
    public void noAdWhilePremium() {
        startApp();
        // Records a premium purchase in the billing stub; the idle after it runs what the purchase
        // queued.
        BillingClient.recordTestPurchase("7day_premium");
        idle();
        AdPack pack = openDrive().get();
        // Under premium AdPack forwards straight to DownloadPack and finishes without any click.
        assertEquals(DownloadPack.class.getName(), shadowOf(pack).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pack.isFinishing());
        assertFalse(events(pack).contains("ad_rewarded_showed"));

        long before = InterstitialAdManager.lastShownTime;
        exit(openThePad());
        SaveAudioActivity save = Robolectric.buildActivity(SaveAudioActivity.class, new Intent().putExtra("pack", "Watch")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither the exit nor a second on the save screen may move
        // InterstitialAdManager.lastShownTime.
        assertEquals(before, InterstitialAdManager.lastShownTime);
        assertTrue(((PlayableButton) save.findViewById(R.id.playable_button)).isChecked());
    }

    @Test
    public void exitInterstitialAtMostOnceAMinute() {
        startApp();
        MainActivity main = openThePad();
        exit(main);
        long shown = InterstitialAdManager.lastShownTime;
        assertTrue(shown > 0);
        assertTrue(main.isFinishing());

        // 30 s after the first interstitial the exit shows none; after 61 s in all it shows
        // another, so the minimum gap lies between these.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        main = openThePad();
        exit(main);
        assertEquals(shown, InterstitialAdManager.lastShownTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        main = openThePad();
        exit(main);
        assertTrue(InterstitialAdManager.lastShownTime > shown);
    }

    private static MainActivity openThePad() {
        return TestState.openPad("Watch", false).get();
    }

    private static void exit(MainActivity main) {
        // Exit goes through ConfirmActivity; feeding back RESULT_OK confirms it, and idle then
        // runs what the confirmation posts, including any interstitial.
        main.findViewById(R.id.exit_button).performClick();
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        shadowOf(main).receiveResult(confirm, Activity.RESULT_OK, null);
        idle();
    }
}
