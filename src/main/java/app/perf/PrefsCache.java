/*
 * Writes single values into a SharedPreferences instance that is loaded lazily on an executor.
 * Each put method first asks initPrefs to load the preferences, using the context from
 * getAppContext. It then writes with apply(), or returns without writing if prefs is still null.
 * Because initPrefs only queues the load, writes made before the load finishes are not stored.
 */
package app.perf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public final class PrefsCache {
    public static PrefsCache instance;
    public static final z5.a_2 logger;
    public final ExecutorService executor;
    /**
     * volatile, so a value set by the executor task is seen by callers on other threads without
     * taking the lock.
     */
    public volatile SharedPreferences prefs;

    static {
        z5.a_2 perfLogger = z5.a_2.d();
        logger = perfLogger;
    }

    public PrefsCache(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns null when h4.g_2.c() throws IllegalStateException. Otherwise it calls c() again and
     * returns its field a.
     */
    public static Context getAppContext() {
        try {
            h4.g_2.c();
        } catch (IllegalStateException e) {
            return null;
        }

        h4.g_2 app = h4.g_2.c();
        app.a();
        return app.a;
    }

    /**
     * Returns at once if prefs is already set or there is no context. The lock covers only this
     * check and the queueing, not the load, so the method returns before prefs is assigned.
     */
    public final synchronized void initPrefs(Context context) {
        if (prefs != null) {
            return;
        }

        if (context == null) {
            return;
        }

        // The preferences are loaded on the executor
        executor.execute(new t.m_2(11, this, context));
    }

    public final void putLong2(long j, String str) {
        if (prefs == null) {
            initPrefs(getAppContext());

            if (prefs == null) {
                return;
            }
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        prefs.edit().putLong(str, j).apply();
    }

    public final void putFloat2(String str, float f) {
        if (prefs == null) {
            initPrefs(getAppContext());

            if (prefs == null) {
                return;
            }
        }

        prefs.edit().putFloat(str, f).apply();
    }

    public final void putString2(String str, String str2) {
        if (prefs == null) {
            initPrefs(getAppContext());

            if (prefs == null) {
                return;
            }
        }

        // A null value removes the key instead of storing it.
        if (str2 == null) {
            prefs.edit().remove(str).apply();
        } else {
            prefs.edit().putString(str, str2).apply();
        }
    }

    public final void putBoolean2(String str, boolean z) {
        if (prefs == null) {
            initPrefs(getAppContext());

            if (prefs == null) {
                return;
            }
        }

        prefs.edit().putBoolean(str, z).apply();
    }
}
