package com.calnebex.beatloop;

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
}
