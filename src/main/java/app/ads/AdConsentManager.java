/*
 * Serves rewarded and exit-interstitial ads through MobileAds, keeping one handler per ad type.
 * show picks the handler for the type. If that handler already has an ad loaded, the ad is shown
 * on the activity's UI thread. Otherwise showFallback asks the handler to load one, and a
 * ValueBinder calls show again once loading succeeds, or reports false to the caller.
 * Initialization hands MobileAds a listener that holds the caller's callback.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.MobileAds;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class AdConsentManager extends AdManager {
    public final RewardedAdManager rewardedHandler;
    public final InterstitialAdManager exitHandler;

    public AdConsentManager() {
        kotlin.collections.CollectionsKt.listOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "2AE26F7868B259B44E2298D5EBB5CD28"});
        this.rewardedHandler = new RewardedAdManager();
        this.exitHandler = new InterstitialAdManager();
    }

    @Override
    public final void initialize(app.media.TrackedActivity context, AllDoneCallback callback) {
        AdInitListener listener = new AdInitListener(callback, this, context);
        MobileAds.initialize(context, listener);
    }

    @Override
    public final void show(AdType type, Activity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialAdManager exitHandler = this.exitHandler;
        RewardedAdManager rewardedHandler = this.rewardedHandler;
        AdProvider provider;
        // Any AdType without a branch throws, so a new enum value needs a branch here, in the
        // second switch and in showFallback.
        switch (type) {
            case Rewarded:
                provider = rewardedHandler;
                break;
            case ExitMainActivity:
                provider = exitHandler;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        if (provider.isLoaded()) {
            switch (type) {
                case Rewarded:
                    // The show is posted to the activity's UI thread instead of running inline.
                    activity.runOnUiThread(new RewardedLoadTask(rewardedHandler, callback, activity));
                    break;
                case ExitMainActivity: {
                    // The caller's callback is wrapped so that a shown exit ad also logs the
                    // library_transition analytics event.
                    TransitionCallback onTransition = new TransitionCallback(activity, callback, 0);
                    activity.runOnUiThread(new InterstitialLoadTask(exitHandler, onTransition, activity));
                    break;
                }
                default:
                    break;
            }
        } else {
            // Kind 0 tells ValueBinder to cast its owner to AdConsentManager and call show again
            // after a successful load.
            showFallback(type, activity, new ValueBinder(this, type, activity, callback, 0));
        }
    }

    public final void showFallback(AdType type, Activity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdProvider target;
        switch (type) {
            case Rewarded:
                target = this.rewardedHandler;
                break;
            case ExitMainActivity:
                target = this.exitHandler;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        target.load(activity, callback);
    }
}
