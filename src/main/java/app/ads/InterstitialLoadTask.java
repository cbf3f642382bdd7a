/*
 * Runnable posted to the UI thread that either loads or shows the manager's interstitial ad,
 * depending on which constructor built it. Loading builds a default AdRequest for the manager's ad
 * unit and hands the result to an InterstitialLoadCallback. Showing enforces a one-minute gap
 * through the shared lastShownTime, shows the ad if one is loaded, and then queues a fresh load.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadTask implements Runnable {

    @Override
    public final void run() {
        InterstitialAdManager ad = this.ad;
        Activity activity = this.activity;
        Function1 callback = this.callback;

        // Mode 0 loads a new ad; any other mode shows the loaded one.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(ad, "this$0");

                try {
                    String adUnitId = ad.adUnitId;
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    AdRequest adRequest = adRequestBuilder.build();

                    InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(ad, callback));
                } catch (Exception e) {
                    // Any exception from building or starting the request is recorded in
                    // Crashlytics and becomes a false result with an empty slot, so the caller
                    // still gets an answer.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("AdMob_Interstitial", e.getMessage(), e);

                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }

                    ad.interstitialAd = null;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ad, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");

                // Within a minute of the last ad nothing is shown and success is reported.
                if (System.currentTimeMillis() - 60000 > InterstitialAdManager.lastShownTime) {
                    if (ad.isLoaded()) {
                        // Once the ad is shown, the result reaches the caller through AdCallback,
                        // which reads this listener, not from this task.
                        ad.setListener(callback);

                        InterstitialAd interstitialAd = ad.interstitialAd;
                        Intrinsics.checkNotNull(interstitialAd);
                        interstitialAd.show(activity);
                    } else {
                        Log.d("AdMob_Interstitial", "The interstitial ad wasn't ready yet.");

                        if (callback != null) {
                            callback.invoke(Boolean.FALSE);
                        }
                    }

                    // The reload passes no listener, so its outcome is only logged by the load
                    // callback.
                    ad.load(activity, null);
                } else if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                return;
        }
    }

    public final Activity activity;

    public final Function1 callback;

    public final InterstitialAdManager ad;

    public InterstitialLoadTask(Activity activity, InterstitialAdManager ad, Function1 callback) {
        super();
        // The (Activity, manager, callback) argument order builds a load task.
        this.mode = 0;
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    public final int mode;

    public InterstitialLoadTask(InterstitialAdManager ad, Function1 callback, Activity activity) {
        super();
        // The (manager, callback, Activity) argument order builds a show task.
        this.mode = 1;
        this.ad = ad;
        this.callback = callback;
        this.activity = activity;
    }
}
