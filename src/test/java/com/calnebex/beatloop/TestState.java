package com.calnebex.beatloop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.media.AdManager;
import app.premium.SettingsStore;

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
        AdManager.currentActivity = null;
    }

    /** A later start (consent given, tutorial seen): the splash opens the menu, which is returned in front. */
    public static MenuActivity startToMenu() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsStore.class.getName(), 0).edit()
                .putBoolean("first_run", false).putBoolean("tutorial_run", false)
                .putBoolean("animate_background", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }
}
