// Stand-in for the Google Mobile Ads SDK class RewardedAd (show calls the shown, reward and dismissed callbacks). No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(new RewardedAd() {
        }, callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Every show grants an empty reward; the SDK rewards only ads watched through.
        present(rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(new RewardItem() {}));
    }
}
