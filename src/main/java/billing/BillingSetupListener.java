package billing;

import android.util.Log;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements com.android.billingclient.api.d_2 {
    public final BillingData billingData;

    public BillingSetupListener(BillingData billingData) {
        this.billingData = billingData;
    }

    @Override
    public final void b() {
        BillingData billingData = this.billingData;
        // Clearing the flag lets a later startSetup call connect again.
        billingData.setupStarted = false;
        Log.d("BillingData", "Client is disconnected");
    }

    @Override
    public final void a(com.android.billingclient.api.f_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("BillingData", "Client setup is finished");
        // On success, existing inapp and subs purchases are queried first, then every registered
        // product is started.
        if (billingResult.b == 0) {
            BillingData billingData = this.billingData;
            com.android.billingclient.api.c_2 billingClient = billingData.billingClient;
            if(billingClient != null) {
                billingClient.d("inapp", new PurchaseListener(billingData,0));
            }
            com.android.billingclient.api.c_2 billingClient2 = billingData.billingClient;
            if(billingClient2 != null) {
                billingClient2.d("subs", new PurchaseListener(billingData,1));
            }
            Iterator it = billingData.iterator();
            while(it.hasNext()) {
                ((BillingProduct)it.next()).startPurchase(billingData);
            }
        } else {
            // Any non-zero result is handled as a disconnect, which permits another setup attempt.
            b();
        }
    }
}
