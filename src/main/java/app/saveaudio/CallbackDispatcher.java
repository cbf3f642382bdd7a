/*
 * Routes one ReadyListener result to a job picked by the which code given at construction, with
 * target cast to the type that job needs: code 0 switches the menu pager, codes 1 and 2 hand a
 * bitmap to a pack image layout, codes 3 and 4 pass a boolean to billing state, and any other code
 * resets a player. onReady is the entry point, and applyBitmap and applyFlag branch on which a
 * second time, so their own cases must line up with the codes onReady sends them. A target of the
 * wrong type throws ClassCastException on first use.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.components.BlurPackImageFrameLayout;
import com.calnebex.beatloop.components.packview.PackImageFrameLayout;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.player.AbstractBase;
import app.media.TrackedActivity;
import app.media.ReadyListener;
import app.premium.PremiumProducts;
import app.premium.SettingsStore;
import billing.BasePurchase;
import billing.BillingProduct;
import billing.ResultCallback;

public final class CallbackDispatcher implements ReadyListener {
   public final int which;
   public final Object target;

   /**
    * Code 1 gives the bitmap to a blurred layout as its source; any other code scales the plain
    * layout's matrix so the bitmap fills a size-by-size square.
    */
   public final void applyBitmap(Bitmap bitmap) {
      int which = this.which;
      Object target = this.target;
      switch (which) {
         case 1:
            {
               BlurPackImageFrameLayout layout = (BlurPackImageFrameLayout)target;
               layout.setSourceBitmap(bitmap);
               layout.postInvalidate();
               if (layout.getPack() != null) {
                  Intrinsics.checkNotNull(layout.getPack());
               }
               return;
            }
         default:
            {
               PackImageFrameLayout layout = (PackImageFrameLayout)target;
               // For example, size 300 and a 600×400 bitmap give scale 0.5 horizontally and 0.75
               // vertically; a null bitmap leaves the matrix as it was but still redraws.
               if (bitmap != null) {
                  layout.getMatrixImage().setScale((float)layout.getSize() / bitmap.getWidth(), (float)layout.getSize() / bitmap.getHeight());
               }
               layout.postInvalidate();
               if (layout.getPack() != null) {
                  Intrinsics.checkNotNull(layout.getPack());
               }
               return;
            }
      }
   }

   /**
    * Code 3 ignores value and sends the subscription product to the current activity; other codes
    * update a purchase's owned state.
    */
   public final void applyFlag(boolean value) {
      int which = this.which;
      Object target = this.target;
      switch (which) {
         case 3:
            {
               TrackedActivity current = TrackedActivity.currentActivity;
               // Throws if no TrackedActivity is current.
               Intrinsics.checkNotNull(current);
               // Only a TrackedActivity that also takes results is given the subscriptions.
               if (current instanceof ResultCallback) {
                  ((ResultCallback)current).onResult(((PremiumProducts)target).subscriptions);
               }
               return;
            }
         default:
            {
               BasePurchase purchase = (BillingProduct)target;
               // Only a false owned state is overwritten, so once it is true this path never turns
               // it back to false.
               if (!(Boolean)purchase.ownedState.value) {
                  purchase.ownedState.setValue(value);
               }
               return;
            }
      }
   }

   @Override
   public void onReady(Object result) {
      int which = this.which;
      Object target = this.target;
      switch (which) {
         case 0:
            // The result is the selected page index; index 1 also logs the shop navigation and
            // ends the menu tutorial.
            int index = ((Number)result).intValue();
            if (index == 1) {
               Analytics analytics = Analytics.INSTANCE;
               MenuActivity activity = (MenuActivity)target;
               Intrinsics.checkNotNullParameter(activity, "context");
               analytics.logEvent(activity, AnalyticsEvent.app_nav_to_shop);
               // The tutorial flag is cleared and saved only on the first such visit; later visits
               // only log.
               if (SettingsStore.tutorialMenu) {
                  SettingsStore.tutorialMenu = false;
                  TrackedActivity current = TrackedActivity.currentActivity;
                  Intrinsics.checkNotNull(current);
                  SettingsStore.saveSettings(current);
               }
            }

            ((MenuActivity)target).getMenuViewPager().setCurrentItem(index);
            return;
         case 1:
            this.applyBitmap((Bitmap)result);
            return;
         case 2:
            this.applyBitmap((Bitmap)result);
            return;
         case 3:
            this.applyFlag((Boolean)result);
            return;
         case 4:
            this.applyFlag((Boolean)result);
            return;
         default:
            // Throws if the result is null, though only the target player is changed.
            Intrinsics.checkNotNullParameter((AbstractBase)result, "result");
            AbstractBase player = (AbstractBase)target;
            player.mediaPlayer.setLooping(false);
            player.completionListener = null;
      }
   }

   public CallbackDispatcher(int which, Object target) {
      this.which = which;
      this.target = target;
   }
}
