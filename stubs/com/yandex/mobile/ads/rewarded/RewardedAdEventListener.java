// Stand-in for the Yandex Mobile Ads SDK interface RewardedAdEventListener.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.FullscreenAdEventListener;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener extends FullscreenAdEventListener {
    void onRewarded(Reward reward);

    /**
     * Never called by FullscreenAd, unlike in the SDK.
     */
    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);
}
