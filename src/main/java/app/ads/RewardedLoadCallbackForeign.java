/*
 * Reads adapter info for a loaded rewarded ad through its field a and stores it in adapterInfo. A
 * null a or a RemoteException both leave the field null. The exception is logged and swallowed, so
 * the surrounding load callback always continues.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.wn;
import mobileads.LoadAdError;
import mobileads.ResponseInfo;
import kotlin.jvm.functions.Function1;
import client.AdapterInfo;
import logging.AdLogger;
import interstitial.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * The library members of the shrinker-merged RewardedLoadCallback (the inlined Google Mobile Ads SDK body that reads the adapter info of the loaded ad).
 * Out of the build (README): kept here unchanged so that RewardedLoadCallback holds only the app's members.
 */
final class RewardedLoadCallbackForeign {
    // moved out of RewardedLoadCallback (first-commit lines 29-29)
        AdapterInfo adapterInfo;
    // moved out of RewardedLoadCallback (first-commit lines 42-58)
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Adapter info only feeds the log; a missing implementation or a remote failure yields
            // null info and the load still succeeds.
            wn rewardedImpl = rewardedAd.a;

            if (rewardedImpl != null) {
                adapterInfo = rewardedImpl.g();
            } else {
                adapterInfo = null;
            }
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
            // Resetting on failure means a value read for an earlier ad is never reused.
            adapterInfo = null;
        }
}
