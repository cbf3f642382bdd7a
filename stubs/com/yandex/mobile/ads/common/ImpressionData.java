// Stand-in for the Yandex Mobile Ads SDK interface ImpressionData.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
