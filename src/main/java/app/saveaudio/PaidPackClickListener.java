/*
 * Click handler for the paid pack screen with two buttons chosen by which: code 0 unlocks the pack
 * through a rewarded ad, any other code through a purchase. A subscriber is unlocked straight away
 * by either button. Both read the shared premium products and need them set, or checkNotNull
 * throws.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.PaidPack;
import com.calnebex.beatloop.components.TimeCounterLoader;
import com.calnebex.beatloop.ext.Pack;

import app.ads.AdConsentChain;
import app.ads.AdType;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.media.TrackedActivity;
import app.premium.PremiumProducts;
import billing.BillingPurchase;
import billing.model.PurchaseType;

public final class PaidPackClickListener implements View.OnClickListener {
   public final int which;
   public final PaidPack pack;

   @Override
   public final void onClick(View view) {
      int which = this.which;
      PaidPack paidPack = this.pack;
      switch (which) {
         case 0:
            {
               int defaultValue = PaidPack.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(paidPack, "this$0");
               Analytics.INSTANCE.logEvent(paidPack, AnalyticsEvent.ad_rewarded_clicked);
               PremiumProducts products = BeatLoop.premiumProducts;
               Intrinsics.checkNotNull(products);
               // Subscribers skip the ad entirely.
               if ((Boolean)products.subscriptions.ownedState.value) {
                  paidPack.unlockPack();
               } else if (NetworkStateCallback.isConnected(paidPack)) {
                  View loadingLayout = paidPack.loadingLayout;
                  if (loadingLayout == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
                     throw null;
                  }

                  // 0 is View.VISIBLE: the loading layout appears and the timer starts with the
                  // screen's ad wait time before the ad is requested.
                  loadingLayout.setVisibility(0);
                  TimeCounterLoader timer = paidPack.timer;
                  if (timer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("timer");
                     throw null;
                  }

                  timer.start(paidPack.adWaitTime);
                  View checkAd = paidPack.findViewById(R.id.check_ad);
                  if (checkAd != null) {
                     // 8 is View.GONE.
                     checkAd.setVisibility(8);
                  }

                  AdConsentChain chain = AdConsentChain.INSTANCE;
                  TrackedActivity current = TrackedActivity.currentActivity;
                  // The ad is shown over the current tracked activity, which must exist.
                  Intrinsics.checkNotNull(current);
                  MultiActionFunction listener = new MultiActionFunction(1, paidPack);
                  chain.show(AdType.Rewarded, current, listener);
               } else {
                  // Without a connection only a short toast is shown; nothing else changes.
                  Toast.makeText(paidPack, paidPack.getText(R.string.error_internet_connection), 0).show();
               }
               return;
            }
         default:
            {
               int defaultValue = PaidPack.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(paidPack, "this$0");
               PremiumProducts products = BeatLoop.premiumProducts;
               Intrinsics.checkNotNull(products);
               // A non-subscriber can buy only when the pack's paid state is PAID; a false return
               // from launchBillingFlow shows a long error toast.
               if (!(Boolean)products.subscriptions.ownedState.value) {
                  Pack pack = paidPack.pack;
                  if (pack == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pack");
                     throw null;
                  }

                  if (pack.paidState.value == PurchaseType.PAID) {
                     boolean launched = ((BillingPurchase)pack.purchase.getValue()).launchBillingFlow(paidPack);
                     if (!launched) {
                        Toast.makeText(paidPack, paidPack.getResources().getText(R.string.error), 1).show();
                     }
                     return;
                  }
               }

               // The subscription state is read again here; for a non-subscriber whose pack is not
               // PAID, the click does nothing.
               PremiumProducts products2 = BeatLoop.premiumProducts;
               Intrinsics.checkNotNull(products2);
               if ((Boolean)products2.subscriptions.ownedState.value) {
                  paidPack.unlockPack();
               }
               return;
            }
      }
   }

   public PaidPackClickListener(PaidPack pack, int which) {
      this.which = which;
      this.pack = pack;
   }
}
