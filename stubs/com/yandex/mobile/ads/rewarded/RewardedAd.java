// Stand-in for the Yandex Mobile Ads SDK class RewardedAd (show calls the shown, reward and dismissed callbacks). No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.FullscreenAd;

public class RewardedAd extends FullscreenAd<RewardedAdEventListener> {
    public RewardedAd(Context context) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown(RewardedAdEventListener listener) {
        // Always rewarded here; the SDK rewards only once the ad has been watched enough.
        listener.onRewarded(new Reward() {});
    }
}
