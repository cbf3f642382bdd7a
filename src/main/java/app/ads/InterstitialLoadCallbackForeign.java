/*
 * Handles an interstitial ad once it has loaded. First it casts the ad to oi and reads adapter
 * info from field c into the adapterInfo field. Later it casts interstitialAdCopy the same way and
 * attaches a FullScreenCallbackBridge around adCallback. Both steps cross a remote boundary, so
 * each catches RemoteException, logs it and carries on instead of failing the load. The info step
 * also resets adapterInfo to null on every failure path, so no earlier value survives.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.internal.ads.oi;
import mobileads.LoadAdError;
import mobileads.ResponseInfo;
import kotlin.jvm.functions.Function1;
import client.AdapterDelegate;
import client.AdapterInfo;
import client.FullScreenCallbackBridge;
import logging.AdLogger;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * The library members of the shrinker-merged InterstitialLoadCallback (the inlined Google Mobile Ads SDK bodies that read the adapter info and attach the full-screen callback).
 * Out of the build (README): kept here unchanged so that InterstitialLoadCallback holds only the app's members.
 */
final class InterstitialLoadCallbackForeign {
    // moved out of InterstitialLoadCallback (first-commit lines 31-31)
        AdapterInfo adapterInfo;
    // moved out of InterstitialLoadCallback (first-commit lines 41-60)
        oi loadedImpl = (oi) interstitialAd;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Adapter info only feeds the log; a missing delegate or a remote failure yields null
            // info and the load still succeeds.
            AdapterDelegate adapterDelegate = loadedImpl.c;

            if (adapterDelegate != null) {
                adapterInfo = adapterDelegate.getAdapterInfo();
            } else {
                adapterInfo = null;
            }

        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
            // Clearing here means the field can never keep adapter info from an earlier ad after a
            // failed read.
            adapterInfo = null;
        }
    // moved out of InterstitialLoadCallback (first-commit lines 73-86)
        oi currentImpl = (oi) interstitialAdCopy;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdapterDelegate adapterDelegate2 = currentImpl.c;
            // Without a delegate no callback is attached, so show events never update
            // lastShownTime or the listener.
            if (adapterDelegate2 != null) {
                // A new bridge is created for each attach, and it forwards the delegate's
                // full-screen events to adCallback.
                adapterDelegate2.setFullScreenContentCallback(new FullScreenCallbackBridge(adCallback));
            }
        } catch (RemoteException e2) {
            // Only logging happens here, so the ad can still be shown; its show events just never
            // reach adCallback.
            AdLogger.error("#007 Could not call remote method.", e2);
        }
}
