// Stand-in for the Yandex Mobile Ads SDK interface Reward.
package com.yandex.mobile.ads.rewarded;

/**
 * Empty here; the SDK's Reward gives getAmount and getType.
 */
public interface Reward {
}
