/*
 * Holds at most one loaded rewarded ad. load posts a loading RewardedLoadTask to the UI thread,
 * its callback fills rewardedAd, and a failed load clears it; isLoaded just tests that slot.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdManager extends AdProvider {

    @Override
    public final boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public final void load(Activity activity, Function1 listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        activity.runOnUiThread(new RewardedLoadTask(activity, this, listener));
    }

    public RewardedAdManager() {
        super("YOUR_REWARDED_AD_UNIT_ID", "ca-app-pub-3940256099942544/5224354917");
    }

    public RewardedAd rewardedAd;
}
