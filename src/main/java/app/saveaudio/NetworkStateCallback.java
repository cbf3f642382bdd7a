/*
 * Tracks connectivity in the connected flag. The flag starts from the active network at
 * construction, and then onAvailable and onLost set it to true or false. The two-argument
 * constructor registers itself for networks with internet capability and calls startSetup on
 * billingData each time such a network becomes available. The one-argument constructor registers
 * nothing, so its owner has to register and unregister it.
 */
package app.saveaudio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import billing.BillingData;

/**
 * Follows whether the device is online. MenuActivity registers it while in front; the billing one
 * registers itself and sets billing up again once the network is back.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final BillingData billingData;
    public boolean connected;

    public NetworkStateCallback(Context context) {
        this.context = context;
        this.billingData = null;
        this.connected = isConnected(context);
    }

    public NetworkStateCallback(Context context, BillingData billingData) {
        this.context = context;
        this.billingData = billingData;
        this.connected = isConnected(context);
        // Registration comes last, after every field is set, so even an early callback sees
        // billingData and connected already assigned.
        getConnectivityManager().registerNetworkCallback(getNetworkRequest(), this);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives a null info, which counts as offline.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final NetworkRequest getNetworkRequest() {
        return new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
    }

    @Override
    public void onAvailable(Network network) {
        connected = true;
        if (billingData != null) {
            billingData.startSetup();
        }
    }

    @Override
    public void onLost(Network network) {
        // Losing one network clears the flag even if another is still up, since nothing is
        // rechecked here.
        connected = false;
    }
}
