/*
 * Handles the two buttons of a pack screen that is unlocked by an ad, and the constructor's index
 * chooses between them. Index 0 logs the rewarded-ad click and, for a user who is not premium,
 * checks the network, shows the loading overlay, starts the timer with the pack's
 * loadingAdListener and asks AdConsentChain for a rewarded ad. It passes a MultiActionFunction
 * with index 0, which on a true result runs the pack's primeListener and hides the loading
 * overlay. Any other index opens the pack for premium users and otherwise shows the rating dialog.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import app.ads.AdConsentChain;
import app.ads.AdType;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.dialog.RatingDialog;
import app.media.TrackedActivity;
import app.premium.PremiumProducts;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.AdPack;
import com.calnebex.beatloop.components.TimeCounterLoader;

public final class AdPackClickListener implements View.OnClickListener {
	public final int index;
	public final AdPack pack;

	public AdPackClickListener(AdPack pack, int index) {
		this.index = index;
		this.pack = pack;
	}

	@Override
	public final void onClick(View view) {
		AdPack pack = this.pack;
		switch (this.index) {
			case 0: {
				Intrinsics.checkNotNullParameter(pack, "this$0");
				Analytics.INSTANCE.logEvent(pack, AnalyticsEvent.ad_rewarded_clicked);
				PremiumProducts premiumProducts = BeatLoop.premiumProducts;
				Intrinsics.checkNotNull(premiumProducts);
				// Premium users skip the ad and get the pack at once; checkNotNull throws if
				// BeatLoop.premiumProducts is still null.
				if (premiumProducts.isPremium()) {
					pack.openPack();
					return;
				}
				// Without a connection only a short toast shows, and no overlay or timer starts.
				if (!NetworkStateCallback.isConnected(pack)) {
					Toast.makeText(pack, pack.getText(R.string.error_internet_connection), Toast.LENGTH_SHORT).show();
					return;
				}
				View loadingView = pack.loadingLayout;
				if (loadingView == null) {
					// Throws if loadingLayout was never set, before anything becomes visible.
					Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
					throw null;
				}
				// The overlay and timer start before the ad request so progress
				// shows while it loads.
				loadingView.setVisibility(View.VISIBLE);
				TimeCounterLoader timeCounterLoader = pack.timerLoader;
				if (timeCounterLoader == null) {
					Intrinsics.throwUninitializedPropertyAccessException("timer");
					throw null;
				}
				timeCounterLoader.start(pack.loadingAdListener);
				// The layout may not contain check_ad, so the null check keeps that case from
				// throwing.
				View checkView = pack.findViewById(R.id.check_ad);
				if (checkView != null) {
					checkView.setVisibility(View.GONE);
				}
				AdConsentChain.INSTANCE.show(AdType.Rewarded, TrackedActivity.currentActivity, new MultiActionFunction(0, pack));
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(pack, "this$0");
				PremiumProducts premiumProducts2 = BeatLoop.premiumProducts;
				Intrinsics.checkNotNull(premiumProducts2);
				if (premiumProducts2.isPremium()) {
					pack.openPack();
					return;
				} else {
					// The rating dialog is the non-premium path for this button, and the pack
					// stays closed.
					RatingDialog.show(view.getContext(), true);
					return;
				}
			}
		}
	}
}
