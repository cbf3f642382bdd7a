// Stand-in base, not an SDK class: what the interstitial and rewarded stand-ins share. No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public abstract class FullscreenAd<L extends FullscreenAdEventListener> {
    protected L listener;
    private boolean loaded;

    /**
     * Ignored here; the SDK loads ads for this ad unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.testNoFill) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError(4, "No fill"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Nothing is displayed; dismissal follows at once, not on the user's close.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShown();
                onShown(listener);
                listener.onAdDismissed();
            }
        });
    }

    // What the ad gives between shown and dismissed: nothing, or the rewarded ad's reward.
    protected void onShown(L listener) {
    }
}
