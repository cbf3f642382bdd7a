// Stand-in for the Yandex Mobile Ads SDK interface ImpressionData. No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
