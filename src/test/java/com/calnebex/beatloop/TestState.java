/*
 * Puts the app back to a first install between Robolectric tests and drives its screens as a user
 * would. reset nulls the app's static singletons, drops recorded test purchases and connected
 * billing clients, and points the ApiConfig preferences at a newly started pack server;
 * TutorialStartTest calls it before each test. The screen helpers build activities with
 * Robolectric and then idle the main looper, so work posted during setup has run before the caller
 * looks. Robolectric records started activities instead of launching them, so openPad and
 * startToMenu read the recorded intent and build the next screen from it by hand.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.SplashActivity;
import com.calnebex.beatloop.activities.StyleActivity;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.media.TrackedActivity;
import app.premium.SettingsStore;
import config.ApiConfig;
import packserver.PackServer;

/**
 * Robolectric keeps the app's statics from one test to the next; each test starts from a fresh
 * install with this.
 */
public final class TestState {
    public static void reset() {
        SettingsStore.preferences = null;
        BeatLoop.packRegistry = null;
        BeatLoop.premiumProducts = null;
        BeatLoop.downloader = null;
        BeatLoop.apiConfig = null;
        TrackedActivity.currentActivity = null;
        // Clearing also forgets the billing clients that earlier tests connected, so a purchase
        // recorded in this test is posted only to clients that connect after this call.
        BillingClient.clearTestPurchases();
        // pack covers and downloads come from the local pack-server stand-in, on a free port
        serve(new File("stubs/packserver/packs"));
    }

    /** Serves root from the pack-server stand-in, in place of the one serving now. */
    public static void serve(File root) {
        try {
            // The value start returns becomes the URL's port; commit writes synchronously, so a
            // screen built next already sees the new URL.
            String url = "http://127.0.0.1:" + PackServer.start(root, 0) + "/";
            RuntimeEnvironment.getApplication().getSharedPreferences(ApiConfig.class.getName(), 0).edit()
                    .putString("pack_server_url", url).commit();
        } catch (IOException e) {
            // An I/O failure starting the server becomes an AssertionError, so callers need no
            // throws clause and the test stops here.
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until done holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier done) {
        // nanoTime is monotonic, so clock changes don't move the deadline; done is tested before
        // each pass, so a condition that already holds skips the loop entirely.
        for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean(); ) {
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                // The sleep gives work on other threads time to advance before the looper runs
                // what they posted.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs whatever was posted while done was turning true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The loading screen opens the pack's base, then starts the pad, which is returned in front. */
    public static ActivityController<MainActivity> openPad(String pack, boolean tutorial) {
        Intent load = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("pack", pack).putExtra("isTutorial", tutorial);
        // setup runs the create, start and resume steps, so the loading work begins here; the wait
        // below lasts until the screen finishes itself.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, load).setup().get();
        waitFor(loading::isFinishing);
        // Robolectric only records the intent; with none recorded this gives null and the next
        // line fails with a NullPointerException.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> pad = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return pad;
    }

    /** The settings of a later start: consent given, tutorial seen, a still background. */
    public static void laterStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsStore.class.getName(), 0).edit()
                .putBoolean("first_run", false).putBoolean("tutorial_run", false)
                .putBoolean("animate_background", false).commit();
    }

    /** Taps a bottom-menu tab and draws the frames its page slides in over. */
    public static void tab(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap's size doesn't matter; it only gives draw a canvas to run against.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) menu.getMenuViewPager().draw(canvas);
    }

    /** The style screen of name (none when null), from the free or the paid styles. */
    public static StyleActivity style(String name, boolean isPaid) {
        Intent intent = new Intent().putExtra("isPaid", isPaid);
        // With name null no style extra is put, so the screen's getStringExtra("style") yields
        // null.
        if (name != null) intent.putExtra("style", name);
        StyleActivity style = Robolectric.buildActivity(StyleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return style;
    }

    /** A later start (consent given, tutorial seen): the splash opens the menu, which is returned in front. */
    public static MenuActivity startToMenu() {
        laterStart();
        // The settings are written before the splash is built, so its setup already sees them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first recorded intent builds the menu; the assertion below pops the second one and
        // reads its manifest launch mode, failing with a NullPointerException if the splash
        // started only one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // the splash starts the menu twice; the menu's launch mode keeps one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, shadowOf(splash).getNextStartedActivity().resolveActivityInfo(splash.getPackageManager(), 0).launchMode);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }
}
