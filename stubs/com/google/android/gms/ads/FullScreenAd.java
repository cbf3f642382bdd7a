// Stand-in base, not an SDK class: what the interstitial and rewarded stand-ins share. No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    // Hands ad to the load callback, or "no fill" while a test sets MobileAds.testNoFill.
    protected static <AdT> void deliver(AdT ad, AdLoadCallback<AdT> callback) {
        if (MobileAds.testNoFill) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    // Calls the shown callback, then reward (a rewarded ad's, or null), then the dismissed callback.
    protected void present(Runnable reward) {
        // All three callbacks run in one posted task, so the ad is dismissed at once; the SDK
        // waits for the user to close it.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
