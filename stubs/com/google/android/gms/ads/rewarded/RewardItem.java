// Stand-in for the Google Mobile Ads SDK interface RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
