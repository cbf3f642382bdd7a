// Stand-in for the Google Mobile Ads SDK interface RewardItem. No network: a load always succeeds; callbacks are posted to the main thread.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
