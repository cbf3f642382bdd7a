/*
 * Yandex Mobile Ads backend that keeps one rewarded provider and one interstitial provider for the
 * manager's lifetime. initialize configures the SDK and starts it. show maps an ad type to a
 * provider. If that provider's ad is ready, show displays it on the UI thread. Otherwise it first
 * asks the provider to load, passing a binder that carries the type, activity and callback.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import color.DispatchRunnable;

import com.yandex.mobile.ads.common.MobileAds;

import listeners.DispatchListener;

public final class YandexAdManager extends AdManager {
   public final RewardedProvider rewardedProvider = new RewardedProvider();
   public final InterstitialProvider interstitialProvider = new InterstitialProvider();

   public void initialize(app.media.TrackedActivity context, AllDoneCallback callback) {
      // The debug indicator and logging are turned off and user consent is set before the SDK is
      // initialized. The callback is handed to the init listener.
      MobileAds.enableDebugErrorIndicator(false);
      MobileAds.enableLogging(false);
      MobileAds.setUserConsent(true);
      MobileAds.initialize(context, new DispatchListener(19, callback));
   }

   public void show(AdType type, Activity activity, Function1 callback) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(activity, "activity");
      AdProvider provider;
      // Only Rewarded and ExitMainActivity are mapped. Any other type throws
      // NoWhenBranchMatchedException before anything is loaded or shown.
      switch (type) {
         case Rewarded:
            provider = this.rewardedProvider;
            break;
         case ExitMainActivity:
            provider = this.interstitialProvider;
            break;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }

      if (provider.isLoaded()) {
         switch (type) {
            case Rewarded: {
               RewardedProvider rewarded = this.rewardedProvider;
               rewarded.getClass();
               activity.runOnUiThread(new DispatchRunnable(16, rewarded, callback));
               break;
            }
            case ExitMainActivity: {
               // For the interstitial, the caller's callback is wrapped in a TransitionCallback
               // tied to the activity before the show runs.
               TransitionCallback transitionCallback = new TransitionCallback(activity, callback, 1);
               InterstitialProvider interstitial = this.interstitialProvider;
               interstitial.getClass();
               activity.runOnUiThread(new DispatchRunnable(15, interstitial, transitionCallback));
               break;
            }
            default:
               break;
         }
      } else {
         // Not loaded, so a load starts instead. The binder, built from this manager, type,
         // activity and callback, is passed as the load callback.
         this.showProvider(type, activity, new ValueBinder(this, type, activity, callback, 1));
      }

   }

   /**
    * Uses the same type mapping as show but only loads. The given function becomes the provider's
    * load callback.
    */
   public final void showProvider(AdType adType, Activity activity, Function1 deferredProvider) {
      Intrinsics.checkNotNullParameter(adType, "type");
      Intrinsics.checkNotNullParameter(activity, "activity");
      AdProvider provider;
      switch (adType) {
         case Rewarded:
            provider = this.rewardedProvider;
            break;
         case ExitMainActivity:
            provider = this.interstitialProvider;
            break;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }

      provider.load(activity, deferredProvider);
   }
}
