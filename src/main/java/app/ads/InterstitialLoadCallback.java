package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.oi;

import mobileads.LoadAdError;
import mobileads.ResponseInfo;

import functions.StringConverter;

import client.AdapterDelegate;
import client.AdapterInfo;
import client.FullScreenCallbackBridge;

import logging.AdLogger;

import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of one interstitial load: caches the ad on the manager and reports TRUE or
 * FALSE to the callback.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdLoaded(Object object) {
        AdapterInfo adapterInfo;
        InterstitialAd interstitialAd = (InterstitialAd) object;

        InterstitialAdManager ad = this.ad;
        // Later steps read the ad back from the manager, so it must be stored first.
        ad.interstitialAd = interstitialAd;

        Log.i("AdMob_Interstitial", "onAdLoaded");

        StringBuilder stringBuilder = new StringBuilder("Interstitial adapter class name: ");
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
            adapterInfo = null;
        }

        String adapterClassName = new ResponseInfo(adapterInfo).a();
        stringBuilder.append(adapterClassName);

        Log.d("AdMob_Interstitial", stringBuilder.toString());

        InterstitialAd interstitialAdCopy = ad.interstitialAd;
        Intrinsics.checkNotNull(interstitialAdCopy);

        // Mode 0 selects the interstitial branch of AdCallback.
        AdCallback adCallback = new AdCallback(ad, 0);

        oi currentImpl = (oi) interstitialAdCopy;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdapterDelegate adapterDelegate2 = currentImpl.c;
            // Without a delegate no callback is attached, so show events never update
            // lastShownTime or the listener.
            if (adapterDelegate2 != null) {
                adapterDelegate2.setFullScreenContentCallback(new FullScreenCallbackBridge(adCallback));
            }
        } catch (RemoteException e2) {
            AdLogger.error("#007 Could not call remote method.", e2);
        }

        // TRUE is reported even if attaching the callback failed.
        StringConverter listener = this.callback;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("AdMob_Interstitial", (String) error.c);

        StringConverter callback = this.callback;

        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }

        // With the ad cleared, isLoaded is false and a show attempt reports not ready.
        ad.interstitialAd = null;
    }

    public InterstitialLoadCallback(InterstitialAdManager ad, StringConverter c) {
        super();
        this.ad = ad;
        this.callback = c;
    }

    public final InterstitialAdManager ad;

    public final StringConverter callback;
}
