/*
 * Builds one shared default configuration when the class loads. A builder's unset settings slot
 * gets a fresh ClientSettings, and its unset looper slot gets the main thread's looper. The result
 * is stored in DEFAULT.
 */
package gms.api.internal;

import android.os.Looper;

import com.google.android.gms.internal.measurement.m3_2;

import client.ClientSettings;

public final class MainThreadDefaults {
    public static final MainThreadDefaults DEFAULT;
    public final ClientSettings settings;

    static {
        m3_2 builder = new m3_2(27);
        // Fill in defaults for any values the builder has not set
        if (((ClientSettings) builder.c) == null) {
            builder.c = new ClientSettings(15, (Object) null);
        }
        if (((Looper) builder.d) == null) {
            builder.d = Looper.getMainLooper();
        }
        // The static block runs once, so every user of DEFAULT shares these same objects.
        DEFAULT = new MainThreadDefaults((ClientSettings) builder.c, (Looper) builder.d);
    }

    public MainThreadDefaults(ClientSettings clientSettings, Looper looper) {
        this.settings = clientSettings;
    }
}
