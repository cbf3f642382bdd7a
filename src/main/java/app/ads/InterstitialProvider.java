/*
 * Interstitial ad format: reports whether its current ad is loaded and schedules loading on the
 * activity's UI thread.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import tasks.DispatchTask;

public final class InterstitialProvider extends AdProvider {
   public InterstitialAd ad;
   /**
    * Wall-clock milliseconds of the last interstitial show, set by InterstitialListener. It stays
    * zero until an ad is shown.
    */
   public static long lastShownTime;

   public InterstitialProvider() {
      super("YOUR_INTERSTITIAL_AD_UNIT_ID", "R-M-DEMO-interstitial");
   }

   public boolean isLoaded() {
      // No ad object yet counts as not loaded.
      InterstitialAd interstitialAd = this.ad;
      boolean loaded;
      if (interstitialAd != null) {
         loaded = interstitialAd.isLoaded();
      } else {
         loaded = false;
      }

      return loaded;
   }

   public void load(Activity activity, Function1 callback) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Loading is posted to the UI thread instead of running on the caller's thread, and the
      // callback is handed on with the task.
      activity.runOnUiThread(new DispatchTask(this, activity, callback, 6));
   }
}
