/*
 * Handles the SKU details response for one BillingPurchase. It logs the query's debug message,
 * substituting OK when that message is empty. On success with a non-empty list it stores the first
 * SkuDetails on the purchase, logs the price and refreshes that purchase's ownership. On any
 * non-zero response code it clears the purchase's launched flag.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingData billingData;
    public final BillingPurchase owner;

    public SkuDetailsListener(BillingPurchase billingPurchase, BillingData billingData) {
        this.owner = billingPurchase;
        this.billingData = billingData;
    }

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List arrayList) {
        BillingPurchase billingPurchase = this.owner;
        Intrinsics.checkNotNullParameter(billingPurchase, "this$0");
        BillingData billingData = this.billingData;
        Intrinsics.checkNotNullParameter(billingData, "$billingData");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        StringBuilder builder = new StringBuilder("Purchase ");
        builder.append(billingPurchase.sku);
        builder.append(" query debug: ");
        String msg = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(msg, "billingResult.debugMessage");
        // An empty debug message is logged as, for example, Purchase x query debug: OK.
        if (msg.length() == 0) {
            msg = "OK";
        } else {
            msg = billingResult.getDebugMessage();
            Intrinsics.checkNotNullExpressionValue(msg, "billingResult.debugMessage");
        }
        builder.append(msg);
        Log.d("BillingPurchase", builder.toString());
        if (billingResult.getResponseCode() == 0) {
            // A successful result with a null or empty list leaves skuDetails and launched
            // unchanged.
            if (!(arrayList == null || arrayList.isEmpty())) {
                // Only the first entry is kept, and it is stored before the price is logged and
                // ownership is refreshed.
                billingPurchase.skuDetails = (SkuDetails) CollectionsKt.first(arrayList);
                StringBuilder line = new StringBuilder(billingPurchase.sku + " is ");
                line.append(billingPurchase.getPrice());
                Log.i("Billing", line.toString());
                billingPurchase.updateOwned(billingData);
            }
        } else {
            // Any non-zero response code, whatever its cause, resets the flag.
            billingPurchase.launched = false;
        }
    }
}
