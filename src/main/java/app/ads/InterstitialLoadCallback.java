/*
 * Receives the result of one interstitial load request and passes it to the manager and to the
 * optional caller callback, reporting true when the ad loads and false when it fails.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {

        InterstitialAdManager ad = this.ad;
        ad.interstitialAd = interstitialAd;

        Log.i("AdMob_Interstitial", "onAdLoaded");

        StringBuilder stringBuilder = new StringBuilder("Interstitial adapter class name: ");

        String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        stringBuilder.append(adapterClassName);

        Log.d("AdMob_Interstitial", stringBuilder.toString());

        // The full-screen callback is attached before the caller is told, so a show started from
        // the listener already routes its events to AdCallback in interstitial mode.
        InterstitialAd interstitialAdCopy = ad.interstitialAd;
        Intrinsics.checkNotNull(interstitialAdCopy);

        AdCallback adCallback = new AdCallback(ad, 0);
        interstitialAdCopy.setFullScreenContentCallback(adCallback);

        Function1 listener = this.callback;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("AdMob_Interstitial", error.getMessage());

        Function1 callback = this.callback;

        if (callback != null) {
            // The caller hears of the failure before the slot is cleared, so an ad left from an
            // earlier load can still be in interstitialAd at that moment.
            callback.invoke(Boolean.FALSE);
        }

        ad.interstitialAd = null;
    }

    public InterstitialLoadCallback(InterstitialAdManager ad, Function1 callback) {
        super();
        this.ad = ad;
        this.callback = callback;
    }

    public final InterstitialAdManager ad;

    public final Function1 callback;
}
