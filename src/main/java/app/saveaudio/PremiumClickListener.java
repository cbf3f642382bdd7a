/*
 * Click handlers for the premium screen by which code: 0 closes it, 1 starts the purchase for the
 * checked plan, and the rest rewrite the subscribe button with the weekly or yearly price.
 */
package app.saveaudio;

import android.app.Activity;
import android.view.View;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.PremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
   public final int which;
   public final PremiumActivity activity;

   @Override
   public final void onClick(View view) {
      int which = this.which;
      PremiumActivity activity = this.activity;
      switch (which) {
         case 0:
            int defaultValue = PremiumActivity.DEFAULT_VALUE;
            activity.finish();
            break;
         case 1:
            // Each checked button starts its own flow, so if both were checked both flows would
            // launch; the view's context must be an Activity for the cast.
            if (activity.weekButton.isChecked()) {
               BeatLoop.premiumProducts.sevenDaySubs.launchBillingFlow((Activity)view.getContext());
            }

            if (activity.yearButton.isChecked()) {
               BeatLoop.premiumProducts.yearSubs.launchBillingFlow((Activity)view.getContext());
            }
            break;
         case 2:
            // The three parts are joined by single spaces: the subscribe string, the plan's price,
            // then the period string.
            activity.subscribeButton.setText(String.format("%s %s %s", activity.getString(R.string.subscribe),
               BeatLoop.premiumProducts.sevenDaySubs.getPrice(), activity.getString(R.string.week)));
            break;
         case 3:
            activity.subscribeButton.setText(String.format("%s %s %s", activity.getString(R.string.subscribe_year),
               BeatLoop.premiumProducts.yearSubs.getPrice(), activity.getString(R.string.year)));
            break;
         // Same text as code 2, so other codes fall back to the weekly plan.
         default:
            activity.subscribeButton.setText(String.format("%s %s %s", activity.getString(R.string.subscribe),
               BeatLoop.premiumProducts.sevenDaySubs.getPrice(), activity.getString(R.string.week)));
      }
   }

   public PremiumClickListener(PremiumActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }
}
