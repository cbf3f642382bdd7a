/*
 * Handles the result of queryPurchasesAsync for one product type chosen by the type tag. Only a
 * successful result is read, and only purchases in state 1 (PURCHASED) contribute their SKUs,
 * which land in BillingData.inappProducts or subsProducts through
 * PurchaseTokenSet.tokensForSkuType.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements com.android.billingclient.api.PurchasesResponseListener {
    /**
     * 0 selects in-app; every other value, including the 1 passed by BillingSetupListener, selects
     * subscriptions.
     */
    public final int type;
    public final BillingData billingData;

    public PurchaseListener(BillingData billingData, int i) {
        this.type = i;
        this.billingData = billingData;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List list) {
        BillingData billingData = this.billingData;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(billingData, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A null list throws here before the response code is checked.
                Intrinsics.checkNotNullParameter(list, "mutableList");
                if (result.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.getPurchaseState() == 1) {
                            for (String token : purchase.getSkus()) {
                                // The target is a set, so a SKU appearing in several purchases is
                                // stored only once.
                                billingData.purchaseTokens.tokensForSkuType("inapp").add(token);
                            }
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(billingData, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(list, "mutableList");
                if (result.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.getPurchaseState() == 1) {
                            for (String token : purchase.getSkus()) {
                                billingData.purchaseTokens.tokensForSkuType("subs").add(token);
                            }
                        }
                    }
                }
                return;
        }
    }
}
