/*
 * Runnable posted to the UI thread that shows or loads the manager's rewarded ad. The constructor
 * argument order picks the mode, and the numbering is the reverse of InterstitialLoadTask. Unlike
 * interstitials, showing a rewarded ad has no time gap.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.functions.Function1;

import scheduling.BatchTask;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadTask implements Runnable {

    @Override
    public final void run() {

        Function1 callback = this.callback;
        Activity activity = this.activity;
        RewardedAdManager owner = this.owner;

        // Mode 0 shows the loaded ad; any other mode loads a new one.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");

                if (owner.isLoaded()) {
                    // AdCallback calls this listener only when the ad fails to show; for rewarded
                    // ads the shown and dismissed events just log.
                    owner.setListener(callback);

                    RewardedAd rewardedAdCopy = owner.rewardedAd;
                    Intrinsics.checkNotNull(rewardedAdCopy);

                    // BatchTask is passed as the reward listener that RewardedAd.show calls when
                    // the user earns the reward.
                    BatchTask batchTask = new BatchTask(7, activity, owner);

                    rewardedAdCopy.show(activity, batchTask);
                } else {
                    Log.d("AdMob_Rewarded", "The rewarded ad wasn't ready yet.");

                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                }

                // A new load with no listener is queued whether or not an ad was ready, and it
                // replaces the slot once it succeeds.
                owner.load(activity, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                try {
                    String adUnitId = owner.adUnitId;
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    AdRequest adRequest = adRequestBuilder.build();

                    RewardedAd.load(activity, adUnitId, adRequest, new RewardedLoadCallback(owner, callback));
                } catch (Exception e) {
                    // Exceptions are recorded in Crashlytics and reported as false before the slot
                    // is cleared.
                    FirebaseCrashlytics.getInstance().recordException(e);

                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }

                    Log.e("AdMob_Rewarded", e.getMessage(), e);

                    owner.rewardedAd = null;
                }
                return;
        }
    }

    public final RewardedAdManager owner;

    public final Function1 callback;

    public final Activity activity;

    public RewardedLoadTask(RewardedAdManager owner, Function1 callback, Activity activity) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    public final int mode;

    public RewardedLoadTask(Activity activity, RewardedAdManager owner, Function1 callback) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.owner = owner;
        this.callback = callback;
    }
}
