/*
 * Builds one Yandex ad on whatever thread runs this task and starts loading it, choosing
 * interstitial or rewarded by kind. The new ad gets the provider's unit id and a listener that
 * wraps the provider and the callback. It is stored on the provider before loading starts, so the
 * provider already holds it when load events arrive.
 */
package tasks;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import app.ads.AdProvider;
import app.ads.InterstitialListener;
import app.ads.InterstitialProvider;
import app.ads.RewardedListener;
import app.ads.RewardedProvider;

import kotlin.jvm.functions.Function1;

/**
 * Loads a Yandex ad for a provider: kind 6 an interstitial, kind 7 a rewarded ad. The callback gets
 * the load result through the provider's event listener.
 */
public final class DispatchTask implements Runnable {
    /**
     * Only 6 selects the interstitial branch; every other value falls to the rewarded branch.
     */
    public final int kind;
    public final AdProvider provider;
    public final Activity activity;
    public final Function1 callback;

    public DispatchTask(AdProvider provider, Activity activity, Function1 callback, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // The provider must be an InterstitialProvider here, or the cast throws
                // ClassCastException.
                InterstitialProvider interstitialProvider = (InterstitialProvider) this.provider;
                InterstitialAd ad = new InterstitialAd(this.activity);
                ad.setAdUnitId(interstitialProvider.adUnitId);
                ad.setInterstitialAdEventListener(new InterstitialListener(interstitialProvider, this.callback));
                interstitialProvider.ad = ad;
                ad.loadAd(new AdRequest.Builder().build());
                return;
            }
            default: {
                // Likewise the provider must be a RewardedProvider whenever kind is not 6.
                RewardedProvider rewardedProvider = (RewardedProvider) this.provider;
                RewardedAd ad = new RewardedAd(this.activity);
                ad.setAdUnitId(rewardedProvider.adUnitId);
                ad.setRewardedAdEventListener(new RewardedListener(this.activity, rewardedProvider, this.callback));
                rewardedProvider.ad = ad;
                ad.loadAd(new AdRequest.Builder().build());
                return;
            }
        }
    }
}
