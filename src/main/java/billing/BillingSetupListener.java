/*
 * Receives the connection outcome of the billing client for one BillingData. On success it queries
 * existing in-app and subscription purchases, each through a PurchaseListener tagged 0 or 1, and
 * starts purchase setup again for every held product. On failure or disconnect it clears
 * setupStarted so that BillingData.startSetup may try again.
 */
package billing;

import android.util.Log;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements com.android.billingclient.api.BillingClientStateListener {
    public final BillingData billingData;

    public BillingSetupListener(BillingData billingData) {
        this.billingData = billingData;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingData billingData = this.billingData;
        billingData.setupStarted = false;
        Log.d("BillingData", "Client is disconnected");
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("BillingData", "Client setup is finished");
        // Code 0 means OK; any other code is handled exactly like a disconnect.
        if (billingResult.getResponseCode() == 0) {
            BillingData billingData = this.billingData;
            com.android.billingclient.api.BillingClient billingClient = billingData.billingClient;
            // Each query is skipped separately when the client is null, but the product loop below
            // still runs.
            if(billingClient != null) {
                billingClient.queryPurchasesAsync("inapp", new PurchaseListener(billingData,0));
            }
            com.android.billingclient.api.BillingClient billingClient2 = billingData.billingClient;
            if(billingClient2 != null) {
                billingClient2.queryPurchasesAsync("subs", new PurchaseListener(billingData,1));
            }
            Iterator it = billingData.iterator();
            while(it.hasNext()) {
                ((BillingProduct)it.next()).startPurchase(billingData);
            }
        } else {
            onBillingServiceDisconnected();
        }
    }
}
