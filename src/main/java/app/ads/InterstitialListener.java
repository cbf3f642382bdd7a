/*
 * Receives interstitial ad events and sends them to two places. Load results go to the callback
 * given at construction, and the shown event goes to the provider's current listener. A failed
 * load is logged with its code and description and reported as false. A successful load reports
 * true.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public final class InterstitialListener implements InterstitialAdEventListener {
   /**
    * Load-result callback. It may be null, in which case a failure is only logged and a success is
    * dropped.
    */
   public final Function1 callback;
   public final InterstitialProvider provider;

   public InterstitialListener(InterstitialProvider provider, Function1 callback) {
      this.callback = callback;
      this.provider = provider;
   }

   public void onAdFailedToLoad(AdRequestError error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Log.e("YandexAds_Interstitial", error.getCode() + " " + error.getDescription());
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(false);
      }

   }

   public void onAdShown() {
      Function1 listener = this.provider.listener;
      if (listener != null) {
         listener.invoke(true);
      }

      // Recorded after the listener runs, in a static field shared by every interstitial provider.
      InterstitialProvider.lastShownTime = System.currentTimeMillis();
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

   public void onLeftApplication() {
   }

   public void onReturnedToApplication() {
   }
}
