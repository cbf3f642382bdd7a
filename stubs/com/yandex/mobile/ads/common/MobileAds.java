// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.MobileAds. No network: a load succeeds (unless a test sets MobileAds.testNoFill); callbacks are posted to the main thread.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    // For tests only: while true, every ad load fails with "no fill" (the network had no ad to give).
    public static boolean testNoFill;

    /**
     * These setters do nothing here; the SDK changes its logging, error indicator and consent.
     */
    public static void enableDebugErrorIndicator(boolean enabled) {
    }

    public static void enableLogging(boolean enabled) {
    }

    public static void setUserConsent(boolean consent) {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationCompleted();
            }
        });
    }
}
