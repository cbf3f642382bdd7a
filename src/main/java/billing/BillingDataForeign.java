package billing;

import android.text.TextUtils;

import com.android.billingclient.api.n_2;
import com.android.billingclient.api.r_2;

import immutablecollections.Logger;

import org.json.JSONObject;

/**
 * The library lines of the shrinker-merged BillingData: Play Billing's inlined AcknowledgePurchaseParams.Builder.build()
 * and BillingClientImpl.acknowledgePurchase. Out of the build (README): kept here unchanged; BillingData now calls
 * the billing client's acknowledgePurchase.
 */
final class BillingDataForeign {
    // moved out of BillingData.c (onPurchasesUpdated)
    void acknowledge() {
                        JSONObject purchaseInternal = purchase.c;
                        if (!purchaseInternal.optBoolean("acknowledged", true)) {
                            com.android.billingclient.api.c_2 billingClient = this.billingClient;
                            if (billingClient != null) {
                                // The "token" field takes precedence, with "purchaseToken" as the
                                // fallback.
                                String token = purchaseInternal.optString("token", purchaseInternal.optString("purchaseToken"));
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(0);
                                params.b = token;
                                ResultCallback acknowledgeListener = new ResultCallback(4);
                                // Each branch that cannot send the request reports a result
                                // through ResultCallback.onResult instead of throwing.
                                if (!billingClient.b()) {
                                    ResultCallback.onResult(r_2.l);
                                } else if (TextUtils.isEmpty(params.b)) {
                                    Logger.log("BillingClient", "Please provide a valid purchase token.");
                                    ResultCallback.onResult(r_2.i);
                                } else if (!billingClient.k) {
                                    ResultCallback.onResult(r_2.b);
                                } else if (billingClient.j(new n_2(billingClient, params, acknowledgeListener, 3), 30000L, new androidx.activity.e(15, acknowledgeListener), billingClient.g()) == null) {
                                    ResultCallback.onResult(billingClient.i());
                                }
    }
}
