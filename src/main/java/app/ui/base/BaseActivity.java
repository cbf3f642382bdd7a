/*
 * Shared setup for the app's activities. On creation it makes sure the static Downloader and
 * PremiumProducts exist, then copies user settings from a private SharedPreferences file into
 * SettingsStore's static fields. If no PackRegistry exists yet, it builds one and runs BeatLoop's
 * file loading and initialization. Each step first checks its static for null, so only the first
 * activity in a process does the work. openPack then starts the next screen using the extra keys
 * that PackActivity reads.
 */
package app.ui.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.ext.Pack;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import app.download.Downloader;
import app.media.TrackedActivity;
import app.premium.PremiumProducts;
import app.premium.SettingsStore;
import app.push.PackRegistry;

public abstract class BaseActivity extends TrackedActivity {


    /**
     * Passes false to TrackedActivity; subclasses that need another value use the boolean
     * constructor.
     */
    public BaseActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (BeatLoop.downloader == null) {
            BeatLoop.downloader = new Downloader(this);
        }
        if (BeatLoop.premiumProducts == null) {
            BeatLoop.premiumProducts = new PremiumProducts(this);
        }

        // An exception in this block stops the settings load where it was thrown. Fields read
        // before that keep their new values, and onCreate carries on.
        try {
            if (SettingsStore.preferences == null)
                SettingsStore.preferences = getSharedPreferences(SettingsStore.class.getName(), MODE_PRIVATE);

            SharedPreferences settings = SettingsStore.preferences;

            if (settings != null) {

                // Each getter returns its given default when the key has never been written, so on
                // a fresh install first_run and tutorial_run read as true.
                SettingsStore.firstRun = settings.getBoolean("first_run", true);
                SettingsStore.lastVersion = settings.getInt("last_version", 6930);
                SettingsStore.tutorialRun = settings.getBoolean("tutorial_run", true);
                SettingsStore.mainMapMoved = settings.getBoolean("main_map_moved", false);
                SettingsStore.tutorialMenu = settings.getBoolean("tutorial_menu", true);
                SettingsStore.isEstimate = settings.getBoolean("is_estimate", false);
                SettingsStore.animateBackground = settings.getBoolean("animate_background", true);
                SettingsStore.fileAccessed = settings.getBoolean("file_accessed", false);

                SettingsStore.vibrationLaunchpadEnable = settings.getBoolean("vibration_launchpad_enable", true);
                SettingsStore.vibrationLaunchpad = settings.getInt("vibration_launchpad", 10);

                SettingsStore.smartCleanEnable = settings.getBoolean("smart_clean_enable", true);
                SettingsStore.smartCleanSize = settings.getInt("smart_clean_size", 128);

                SettingsStore.rewardPacks = settings.getStringSet("reward_packs", new HashSet<String>());
                SettingsStore.openedPacks = settings.getStringSet("opened_packs", new HashSet<String>());

                // Ad counters are stored as a key set plus one comma-separated value string,
                // paired by position in the set's iteration order. For example, keys iterated as
                // a, b with values "3,5" give a=3 and b=5. Too few tokens, or a token that is not
                // a number, throws, and the catch below absorbs it.
                Set<String> keys = settings.getStringSet("ads_numbers_keys", null);

                if (keys != null) {
                    String valuesString = settings.getString("ads_numbers_values", null);

                    if (valuesString != null) {
                        StringTokenizer tokenizer = new StringTokenizer(valuesString, ",");
                        for (String key: keys) {
                            SettingsStore.adsNumbers.put(key, Integer.parseInt(tokenizer.nextToken()));
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.getMessage();
        }

        if (BeatLoop.packRegistry == null) {
            // The registry is assigned before loading, so if loadFiles throws, later activities
            // still skip this block and loading is not retried; initialize runs either way.
            BeatLoop.packRegistry = new PackRegistry(12);

            try {
                BeatLoop.loadFiles(this);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            }

            BeatLoop.initialize(this);
        }
    }

    /**
     * A pack whose file already exists goes to LoadingActivity and any other pack to DownloadPack,
     * with the same four extras in both cases.
     */
    public final void openPack(Pack pack, String placement, String currency, boolean isTutorial) {
        if (pack.file.getFile(this).exists()) {
            startActivity(new Intent(this, LoadingActivity.class)
                .putExtra("pack", pack.name)
                .putExtra("isTutorial", isTutorial)
                .putExtra("open_placement", placement)
                .putExtra("open_currency", currency)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            );
        } else {
            startActivity(new Intent(this, DownloadPack.class)
                .putExtra("pack", pack.name)
                .putExtra("isTutorial", isTutorial)
                .putExtra("open_placement", placement)
                .putExtra("open_currency", currency)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            );
        }
    }

    public BaseActivity(boolean flag) {
        super(flag);
    }

}
