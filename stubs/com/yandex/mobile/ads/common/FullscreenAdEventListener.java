// Stand-in base, not an SDK interface: the callbacks that the interstitial and rewarded listeners share.
package com.yandex.mobile.ads.common;

public interface FullscreenAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdShown();

    void onAdDismissed();
}
