/*
 * Runs one deferred action picked by kind, casting the untyped target and argument to the types
 * that action expects. Kind 17 builds and starts the billing connection, 16 shows a rewarded ad,
 * and 15 shows an interstitial at most once per minute. Kind 14 toasts an exception message, and
 * 13 opens a sound pack and hands off to MainActivity. The caller must pair each kind with
 * matching object types, or run() throws ClassCastException; any other kind does nothing.
 */
package color;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.data.NetMemory;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import app.ads.InterstitialProvider;
import app.ads.RewardedProvider;

import billing.BillingData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.saveaudio.NetworkStateCallback;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the given target and argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(): kinds 13 to 17; any other kind does nothing.
     */
    public final int kind;
    /**
     * Cast per kind to BillingData, RewardedProvider, InterstitialProvider, SaveAudioActivity or
     * LoadingActivity.
     */
    public final Object target;
    /**
     * Cast per kind to a Context, a nullable Function1 callback, an Exception or a pack name.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 17: {
                BillingData billingData = (BillingData) this.target;
                Context context = (Context) this.argument;
                int state = BillingData.INITIAL_STATE;
                // Kotlin null checks that throw if either object is null.
                Intrinsics.checkNotNullParameter(billingData, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Log.d("BillingData", "Is init posted");
                // Both fields are assigned before startSetup() runs; billingData is also the
                // client's purchase listener.
                billingData.connectionState = new NetworkStateCallback(context, billingData);
                billingData.billingClient = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(billingData).enablePendingPurchases().build();
                billingData.startSetup();
                return;
            }
            case 16: {
                RewardedProvider rewardedProvider = (RewardedProvider)this.target;
                Function1 callback = (Function1)this.argument;
                Intrinsics.checkNotNullParameter(rewardedProvider, "this$0");
                // When loaded, the callback becomes the ad's listener; if ad is still null,
                // nothing is shown and the callback is not called here.
                if (rewardedProvider.isLoaded()) {
                    rewardedProvider.setListener(callback);
                    RewardedAd rewardedAd = rewardedProvider.ad;
                    if (rewardedAd != null) {
                        rewardedAd.show();
                    }
                    return;
                }
                Log.d("YandexAds_Rewarded", "The rewarded ad wasn't ready yet.");
                // The callback is optional; when present it receives false because no ad was
                // ready.
                if (callback == null) return;
                callback.invoke(false);
                return;
            }
            case 15: {
                InterstitialProvider interstitialProvider = (InterstitialProvider)this.target;
                Function1 callback = (Function1)this.argument;
                Intrinsics.checkNotNullParameter(interstitialProvider, "this$0");
                // Throttle: with now at 1,000,000 ms and lastShownTime at 950,000, 940,000 is not
                // greater, so no ad is shown and the callback gets true.
                if (System.currentTimeMillis() - 60000L > InterstitialProvider.lastShownTime) {
                    if (interstitialProvider.isLoaded()) {
                        interstitialProvider.setListener(callback);
                        InterstitialAd interstitialAd = interstitialProvider.ad;
                        if (interstitialAd != null) {
                            interstitialAd.show();
                        }
                    } else {
                        Log.d("YandexAds_Interstitial", "The interstitial ad wasn't ready yet.");
                        if (callback != null) {
                            callback.invoke(false);
                        }
                    }
                } else if (callback != null) {
                    callback.invoke(true);
                }
                return;
            }
            case 14: {
                SaveAudioActivity activity = (SaveAudioActivity) this.target;
                Throwable error = (Exception) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            case 13: {
                LoadingActivity loadingActivity = (LoadingActivity)this.target;
                String pack = (String)this.argument;
                // Throws NullPointerException when loadingActivity is null.
                loadingActivity.getClass();
                // Resolves the pack name through the registry to a file path and opens it before
                // any activity switch.
                NetMemory.openPackBase(BeatLoop.packRegistry.getPack(pack).file.getFile(loadingActivity).getAbsolutePath());
                // A finishing activity launches nothing, though the pack has already been opened.
                if (!loadingActivity.isFinishing()) {
                    // The pack name and tutorial flag travel as extras, then this activity closes.
                    loadingActivity.startActivity(new Intent(loadingActivity, MainActivity.class).putExtra("pack", pack).putExtra("isTutorial", loadingActivity.isTutorial2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    loadingActivity.finish();
                }
                return;
            }
        }
    }

    /**
     * Stores the values as given, with no check that kind matches the object types.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
