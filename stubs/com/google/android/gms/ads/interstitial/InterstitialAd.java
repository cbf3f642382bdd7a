// Stand-in for the Google Mobile Ads SDK class InterstitialAd (show calls the shown and dismissed callbacks). No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Context, ad unit and request are ignored, unlike the SDK's load.
        deliver(new InterstitialAd() {
        }, callback);
    }

    public void show(Activity activity) {
        present(null);
    }
}
