/*
 * Loads the native library beatloop when the class is first initialised, before onCreate runs.
 * App-wide objects are kept in static fields that any activity can read. onCreate stores the
 * instance and gives TrackedActivity the application context. loadFiles fills packRegistry from
 * the bundled catalogue, initialize builds ApiConfig at most once, and onActivityResumed saves
 * settings for the resumed activity.
 */
package com.calnebex.beatloop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.download.Downloader;
import app.media.TrackedActivity;
import app.premium.PremiumProducts;
import app.premium.SettingsStore;
import app.push.PackRegistry;
import billing.model.PurchaseType;
import com.calnebex.beatloop.ext.Pack;
import config.ApiConfig;

/**
 * The Application: loads the native engine and holds the app-wide objects that the activities share.
 */
public class BeatLoop extends Application {
    // the pack catalogue that ships with the app: style,name,label,bpm,purchase type per line
    public static final String CATALOGUE = "packs/catalogue.csv";

    public static BeatLoop instance;
    public static PackRegistry packRegistry;
    public static PremiumProducts premiumProducts;
    public static Downloader downloader;
    public static ApiConfig apiConfig;

    static {
        System.loadLibrary("beatloop");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TrackedActivity.appContext = getApplicationContext();
    }

    /**
     * Fills packRegistry from the catalogue; lines starting with # are comments.
     */
    public static void loadFiles(Context context) throws IOException {
        // packRegistry must already be set, because every line is handed to it without a null
        // check. Try-with-resources closes the asset stream even when a line throws, and packs
        // registered before that line stay registered.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CATALOGUE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only a # in the first column marks a comment; an indented # line is parsed as
                // data and usually fails the field count.
                if (line.isBlank() || line.startsWith("#")) continue;
                // split drops trailing empty strings, so "trap,A,Pack A,90," gives four fields and
                // throws. A comma inside a label gives six fields and throws too.
                String[] field = line.split(",");
                if (field.length != 5) throw new IllegalStateException("catalogue line: " + line);
                packRegistry.addStyle(field[0].trim());
                // parseInt throws NumberFormatException on a non-numeric BPM, and valueOf needs
                // the exact enum constant name, case included.
                packRegistry.registerPack(field[0].trim(), new Pack(field[1].trim(), field[2].trim(),
                        Integer.parseInt(field[3].trim()), PurchaseType.valueOf(field[4].trim())));
            }
        }
    }

    public static void initialize(Context context) {
        // Later calls keep the first config, whatever context they pass.
        if (apiConfig == null) apiConfig = new ApiConfig(context);
    }

    // the menu is back in front: what changed while a pack was open is stored
    public static void onActivityResumed(Activity activity) {
        SettingsStore.saveSettings(activity);
    }
}
