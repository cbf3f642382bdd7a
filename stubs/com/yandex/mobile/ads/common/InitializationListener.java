// Stand-in for the Yandex Mobile Ads SDK interface InitializationListener.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
