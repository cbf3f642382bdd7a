/*
 * Receives full-screen events for one loaded ad and routes them by mode: mode 0 treats the owner
 * as an InterstitialAdManager, any other mode as a RewardedAdManager. The load callbacks attach an
 * instance as soon as an ad arrives, so show, dismiss and failure events reach the manager and its
 * listener. Interstitial events also stamp the static lastShownTime, which the show task reads to
 * keep ads a minute apart.
 */
package app.ads;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Mode 0 serves interstitial ads, any other mode rewarded ads.
public final class AdCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                // Stamping again on dismissal makes the one-minute gap count from when the user
                // closed the ad, not only from when it appeared.
                InterstitialAdManager.lastShownTime = System.currentTimeMillis();
                Log.d("AdMob_Interstitial", "The ad was dismissed.");
                return;
            default:
                Log.d("AdMob_Rewarded", "Ad was dismissed.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Function1 listener;
        switch (mode) {
            case 0:
                InterstitialAdManager ad = (InterstitialAdManager) owner;

                // Clearing the slot makes isLoaded false, so the same ad is not shown twice and
                // the next show waits for a new load.
                ad.interstitialAd = null;

                listener = ad.listener;
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                }

                InterstitialAdManager.lastShownTime = System.currentTimeMillis();
                Log.d("AdMob_Interstitial", "The ad was shown.");
                return;
            default:
                Log.d("AdMob_Rewarded", "Ad was shown.");
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Function1 listener;
        int mode = this.mode;
        AdProvider owner = this.owner;

        switch (mode) {
            case 0:
                Log.d("AdMob_Interstitial", "The ad failed to show.");
                Log.d("AdMob_Interstitial", error.getMessage());

                listener = ((InterstitialAdManager) owner).listener;
                if (listener != null) {
                    listener.invoke(Boolean.FALSE);
                }
                return;
            default:
                Log.d("AdMob_Rewarded", "Ad failed to show.");
                Log.d("AdMob_Rewarded", error.getMessage());

                // For rewarded ads this is the only place in this class where the owner's listener
                // is called.
                listener = ((RewardedAdManager) owner).listener;
                if (listener != null) {
                    listener.invoke(Boolean.FALSE);
                }
                return;
        }
    }

    public final AdProvider owner;

    public AdCallback(AdProvider owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
}
