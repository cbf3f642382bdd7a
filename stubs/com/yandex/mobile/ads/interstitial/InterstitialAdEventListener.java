// Stand-in for the Yandex Mobile Ads SDK interface InterstitialAdEventListener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullscreenAdEventListener;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener extends FullscreenAdEventListener {
    /**
     * Never called by FullscreenAd, unlike in the SDK.
     */
    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);
}
