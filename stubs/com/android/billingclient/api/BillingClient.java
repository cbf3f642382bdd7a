// Stand-in for Play Billing's com.android.billingclient.api.BillingClient: no store is reached here.
// It answers "unpaid": no purchases are owned and launchBillingFlow reports USER_CANCELED. Prices come
// from the table below. Only a test's own call of recordTestPurchase(sku) records a purchase, which is
// then reported through every client's purchases-updated listener and in later queries.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    // the stand-in's price table: sku -> {type, price}
    private static final Map<String, String[]> PRICES = new LinkedHashMap<>();
    // purchases recorded by tests, by sku
    private static final Map<String, JSONObject> RECORDED = new LinkedHashMap<>();
    private static final CopyOnWriteArrayList<BillingClient> CLIENTS = new CopyOnWriteArrayList<>();

    static {
        PRICES.put("premium_upgrade", new String[] {SkuType.SUBS, "$4.99"});
        PRICES.put("7day_premium", new String[] {SkuType.SUBS, "$1.99"});
        PRICES.put("year_premium", new String[] {SkuType.SUBS, "$29.99"});
        PRICES.put("neon", new String[] {SkuType.INAPP, "$0.99"});
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds and onBillingServiceDisconnected is never called; the library can
     * report a failed setup or a lost connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            CLIENTS.addIfAbsent(this);
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        handler.post(() -> {
            if (!ready) {
                responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            ArrayList<Purchase> purchases = new ArrayList<>();
            synchronized (RECORDED) {
                for (Map.Entry<String, JSONObject> entry : RECORDED.entrySet()) {
                    if (skuType.equals(typeOf(entry.getKey()))) {
                        purchases.add(purchase(entry.getValue()));
                    }
                }
            }
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        handler.post(() -> {
            if (!ready) {
                responseListener.onSkuDetailsResponse(disconnected(), null);
                return;
            }
            ArrayList<SkuDetails> details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                String[] entry = PRICES.get(sku);
                if (entry == null || !entry[0].equals(params.getSkuType())) continue;
                try {
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", entry[0])
                            .put("price", entry[1]).put("title", sku).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
        });
    }

    /**
     * No purchase sheet exists here: the flow ends as if the user closed it, and the listener hears the same.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult = ready ? result(BillingResponseCode.USER_CANCELED, "No store in this build: the purchase was not made.")
                : disconnected();
        handler.post(() -> listener.onPurchasesUpdated(billingResult, null));
        return billingResult;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> {
            if (!ready) {
                responseListener.onAcknowledgePurchaseResponse(disconnected());
                return;
            }
            boolean found = false;
            synchronized (RECORDED) {
                for (JSONObject json : RECORDED.values()) {
                    if (params.getPurchaseToken().equals(json.optString("purchaseToken"))) {
                        putQuietly(json, "acknowledged", true);
                        found = true;
                    }
                }
            }
            responseListener.onAcknowledgePurchaseResponse(found ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token."));
        });
    }

    /**
     * For tests only: records that the SKU was bought (a SKU of the price table, or else taken as in-app),
     * then reports it through every connected client's purchases-updated listener.
     */
    public static Purchase recordTestPurchase(String sku) {
        JSONObject json = new JSONObject();
        putQuietly(json, "productId", sku);
        putQuietly(json, "purchaseToken", "test-token-" + sku);
        putQuietly(json, "purchaseState", 0);
        putQuietly(json, "acknowledged", false);
        synchronized (RECORDED) {
            RECORDED.put(sku, json);
        }
        Purchase purchase = purchase(json);
        for (BillingClient client : CLIENTS) {
            ArrayList<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            client.handler.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return purchase;
    }

    /**
     * For tests only: forgets every recorded purchase and every client connected so far (clients keep
     * what they were already told).
     */
    public static void clearTestPurchases() {
        synchronized (RECORDED) {
            RECORDED.clear();
        }
        CLIENTS.clear();
    }

    private static String typeOf(String sku) {
        String[] entry = PRICES.get(sku);
        return entry == null ? SkuType.INAPP : entry[0];
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Nothing is checked here; the library's build throws when enablePendingPurchases was not
         * called or no listener was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
