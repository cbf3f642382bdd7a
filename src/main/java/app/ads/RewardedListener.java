/*
 * Receives rewarded ad events and turns them into two results: a load outcome for the callback
 * given at construction, and a show outcome for the provider's current listener. A failed load is
 * logged and reported as false to both, so a caller waiting on the show also hears of it. Only
 * onRewarded reports a successful show, after logging an analytics event against the stored
 * activity. Showing or dismissing the ad alone reports nothing.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public final class RewardedListener implements RewardedAdEventListener {
   public final Activity activity;
   public final Function1 callback;
   public final RewardedProvider provider;

   public RewardedListener(Activity activity, RewardedProvider provider, Function1 callback) {
      this.callback = callback;
      this.provider = provider;
      this.activity = activity;
   }

   public void onAdFailedToLoad(AdRequestError error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Log.e("YandexAds_Rewarded", error.getCode() + " " + error.getDescription());
      Function1 listener = this.callback;
      if (listener != null) {
         listener.invoke(false);
      }

      // The show listener is read from the provider when the failure arrives, so whatever listener
      // is set at that moment receives false.
      listener = this.provider.listener;
      if (listener != null) {
         listener.invoke(false);
      }

   }

   public void onAdShown() {
   }

   public void onAdDismissed() {
   }

   public void onAdLoaded() {
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(true);
      }

   }

   public void onAdClicked() {
   }

   public void onImpression(ImpressionData impressionData) {
   }

   public void onRewarded(Reward p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Logged before the listener is told, so the event is recorded regardless of what the
      // listener does.
      Analytics.INSTANCE.logEvent(this.activity, AnalyticsEvent.ad_rewarded_showed);
      Function1 listener = this.provider.listener;
      if (listener != null) {
         listener.invoke(true);
      }

   }

   public void onLeftApplication() {
   }

   public void onReturnedToApplication() {
   }
}
