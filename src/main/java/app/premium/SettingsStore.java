/*
 * Holds app-wide settings as static fields with their defaults, and writes them all at once to
 * private SharedPreferences named after this class. Nothing is saved until saveSettings is called,
 * so changes to the fields, including rewardPacks entries added through addRewardPack, exist only
 * in memory until then.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class SettingsStore {
    public static boolean firstRun = true;
    public static boolean tutorialMenu = true;
    public static int lastVersion = 6930;
    public static boolean tutorialRun = true;
    public static boolean mainMapMoved = true;
    public static boolean isEstimate = false;
    public static boolean animateBackground = true;
    public static boolean vibrationLaunchpadEnable = true;
    public static boolean fileAccessed = false;
    public static int vibrationLaunchpad = 10;
    public static boolean smartCleanEnable = true;
    public static int smartCleanSize = 128;
    public static final HashMap<String, Integer> adsNumbers = new HashMap<>();
    public static Set<String> openedPacks = new HashSet<>();
    public static Set<String> rewardPacks = new HashSet<>();
    /**
     * Created lazily by the first save that gets a non-null context, after which later saves work
     * even with a null context.
     */
    public static SharedPreferences preferences = null;

    public static void saveSettings(Context context) {
        try {
            // With no stored preferences and a null context, the whole save is silently skipped.
            if ((preferences == null) && (context != null)) {
                preferences = context.getSharedPreferences(SettingsStore.class.getName(), Context.MODE_PRIVATE);
            }
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                // Clearing first makes the stored file hold exactly the keys written below,
                // dropping any stale ones.
                editor.clear();
                editor.putBoolean("first_run", firstRun);
                editor.putInt("last_version", lastVersion);
                editor.putBoolean("tutorial_run", tutorialRun);
                editor.putBoolean("main_map_moved", mainMapMoved);
                editor.putBoolean("tutorial_menu", tutorialMenu);
                editor.putBoolean("is_estimate", isEstimate);
                editor.putBoolean("animate_background", animateBackground);
                editor.putBoolean("file_accessed", fileAccessed);
                editor.putBoolean("vibration_launchpad_enable", vibrationLaunchpadEnable);
                editor.putInt("vibration_launchpad", vibrationLaunchpad);
                editor.putBoolean("smart_clean_enable", smartCleanEnable);
                editor.putInt("smart_clean_size", smartCleanSize);
                editor.putStringSet("reward_packs", rewardPacks);
                editor.putStringSet("opened_packs", openedPacks);
                // The ads map is split in two: its keys go into a string set, and its values go
                // into one string in the map's iteration order, each followed by a comma, so {a=3,
                // b=5} could store "3,5,".
                editor.putStringSet("ads_numbers_keys", adsNumbers.keySet());
                StringBuilder adsNumbersBuilder = new StringBuilder();
                for (int number : adsNumbers.values())
                    adsNumbersBuilder.append(number).append(",");
                editor.putString("ads_numbers_values", adsNumbersBuilder.toString());
                // apply writes the changes to disk asynchronously and does not report failure.
                editor.apply();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The identifier comes from RewardIdentifier.create, not from the raw pack name, and it is
     * persisted only by a later saveSettings.
     */
    public static void addRewardPack(Context context, String pack) {
        rewardPacks.add(RewardIdentifier.create(context, pack));
    }
}
