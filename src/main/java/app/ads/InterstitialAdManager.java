/*
 * Holds at most one loaded interstitial ad. load posts a load task to the UI thread, the load
 * callback fills interstitialAd, and showing or a failed load clears it, so isLoaded simply tests
 * that slot.
 */
package app.ads;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager extends AdProvider {

    @Override
    public final boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public final void load(Activity activity, Function1 listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        activity.runOnUiThread(new InterstitialLoadTask(activity, this, listener));
    }

    public InterstitialAdManager() {
        super("YOUR_INTERSTITIAL_AD_UNIT_ID", "ca-app-pub-3940256099942544/1033173712");
    }

    public InterstitialAd interstitialAd;

    /**
     * It is static, so the one-minute spacing spans every instance.
     */
    public static long lastShownTime;
}
