/*
 * Builds the reward key by joining the app's package name and the pack name with a single dot
 * between them.
 */
package app.premium;

import android.content.Context;

/**
 * The key under which a pack unlocked by a rewarded ad is remembered: the pack's name in this
 * app's namespace.
 */
public final class RewardIdentifier {
    public static String create(Context context, String pack) {
        return context.getPackageName() + "." + pack;
    }
}
