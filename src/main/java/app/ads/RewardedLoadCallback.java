package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.wn;

import mobileads.LoadAdError;
import mobileads.ResponseInfo;

import functions.StringConverter;

import client.AdapterInfo;

import logging.AdLogger;

import interstitial.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of one rewarded load: caches the ad on the manager and reports TRUE or FALSE
 * to the callback.
 */
public final class RewardedLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdLoaded(Object object) {
        AdapterInfo adapterInfo;
        fo rewardedAd = (fo) object;

        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");

        RewardedAdManager owner = this.owner;
        // Later steps read the ad back from the manager, so it must be stored first.
        owner.rewardedAd = rewardedAd;

        Log.d("AdMob_Rewarded", "Ad was loaded.");

        StringBuilder stringBuilder = new StringBuilder("Rewarded adapter class name: ");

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
            adapterInfo = null;
        }

        String adapterClassName = new ResponseInfo(adapterInfo).a();

        stringBuilder.append(adapterClassName);

        Log.d("AdMob_Rewarded", stringBuilder.toString());

        fo rewardedAdCopy = owner.rewardedAd;
        Intrinsics.checkNotNull(rewardedAdCopy);

        // Mode 1 selects the rewarded branch of AdCallback.
        AdCallback adCallback = new AdCallback(owner, 1);
        rewardedAdCopy.c.b = adCallback;

        StringConverter listener = this.callback;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        StringConverter listener = this.callback;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }

        Log.d("AdMob_Rewarded", (String) error.c);

        // With the ad cleared, isLoaded is false and a show attempt reports not ready.
        owner.rewardedAd = null;
    }

    public RewardedLoadCallback(RewardedAdManager owner, StringConverter c) {
        super();
        this.owner = owner;
        this.callback = c;
    }

    public final RewardedAdManager owner;

    public final StringConverter callback;
}
