/*
 * Rewarded ad format: reports whether its current ad is loaded and posts loading to the activity's
 * UI thread, like the interstitial provider.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import tasks.DispatchTask;

public final class RewardedProvider extends AdProvider {
   public RewardedAd ad;

   public RewardedProvider() {
      super("YOUR_REWARDED_AD_UNIT_ID", "R-M-DEMO-rewarded-client-side-rtb");
   }

   public boolean isLoaded() {
      // A null ad, before any load has set one, counts as not loaded.
      RewardedAd rewardedAd = this.ad;
      boolean loaded;
      if (rewardedAd != null) {
         loaded = rewardedAd.isLoaded();
      } else {
         loaded = false;
      }

      return loaded;
   }

   public void load(Activity activity, Function1 callback) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Loading runs later on the UI thread, so this method returns before the load starts.
      activity.runOnUiThread(new DispatchTask(this, activity, callback, 7));
   }
}
