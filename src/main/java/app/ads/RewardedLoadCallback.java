/*
 * Receives the result of one rewarded ad load request, stores the ad on the RewardedAdManager, and
 * reports true or false to the optional caller callback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {

        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");

        RewardedAdManager owner = this.owner;
        owner.rewardedAd = rewardedAd;

        Log.d("AdMob_Rewarded", "Ad was loaded.");

        StringBuilder stringBuilder = new StringBuilder("Rewarded adapter class name: ");

        String adapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();

        stringBuilder.append(adapterClassName);

        Log.d("AdMob_Rewarded", stringBuilder.toString());

        // AdCallback is attached in rewarded mode before success is reported, so a show started
        // from the listener already has its failure routed to the manager's listener.
        RewardedAd rewardedAdCopy = owner.rewardedAd;
        Intrinsics.checkNotNull(rewardedAdCopy);

        AdCallback adCallback = new AdCallback(owner, 1);
        rewardedAdCopy.setFullScreenContentCallback(adCallback);

        Function1 listener = this.callback;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Function1 listener = this.callback;
        if (listener != null) {
            // Failure is reported before logging and before the slot is cleared, so the listener
            // may still see an ad from an earlier load in rewardedAd.
            listener.invoke(Boolean.FALSE);
        }

        Log.d("AdMob_Rewarded", error.getMessage());

        owner.rewardedAd = null;
    }

    public RewardedLoadCallback(RewardedAdManager owner, Function1 callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    public final RewardedAdManager owner;

    public final Function1 callback;
}
