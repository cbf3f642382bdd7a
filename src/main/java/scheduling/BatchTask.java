/*
 * Reacts when the user earns a rewarded-ad reward: it logs the ad_rewarded_showed analytics event
 * for the activity, then invokes the manager's listener, if one is set, with true.
 */
package scheduling;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.ads.RewardedAdManager;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class BatchTask implements OnUserEarnedRewardListener {
    public final int kinds;
    public final Object second;
    public final Object first;

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Activity activity = (Activity) this.second;
        RewardedAdManager rewardedAdManager = (RewardedAdManager) this.first;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(rewardedAdManager, "this$0");
        Analytics.INSTANCE.logEvent(activity, AnalyticsEvent.ad_rewarded_showed);
        Function1 listener = rewardedAdManager.listener;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    /**
     * The second argument must be the activity and the third the RewardedAdManager; both are
     * checked for null only when the reward arrives.
     */
    public BatchTask(int i, Object other, Object self) {
        this.kinds = i;
        this.second = other;
        this.first = self;
    }
}
