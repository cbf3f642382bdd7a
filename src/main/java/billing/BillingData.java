/*
 * Holds BillingProduct entries as a set and listens for purchase updates from a Play Billing
 * client. Adding a product logs it and calls the product's startPurchase with this container.
 * startSetup opens the client connection through a BillingSetupListener, gated by setupStarted and
 * the network callback. onPurchasesUpdated acknowledges purchased items that are not yet
 * acknowledged, records their SKUs in purchaseTokens and has every held product re-check
 * ownership. The subsProducts and inappProducts sets are filled by PurchaseListener through
 * PurchaseTokenSet.tokensForSkuType, so those classes share this object's state.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.saveaudio.NetworkStateCallback;

import color.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * BillingProducts container
 */
public abstract class BillingData extends HashSet implements PurchasesUpdatedListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Not set by the constructor; startSetup and the acknowledgement step skip their client calls
     * while it is null.
     */
    public BillingClient billingClient;
    /**
     * When null, startSetup treats the network as available; otherwise its connected flag must be
     * true before setup is attempted.
     */
    public NetworkStateCallback connectionState;
    public final HashSet<String> subsProducts;
    public final HashSet<String> inappProducts;
    public final PurchaseTokenSet purchaseTokens;
    /**
     * Set when a connection attempt begins and cleared by BillingSetupListener on disconnect or
     * failed setup, so startSetup does not begin a second attempt while one is pending.
     */
    public boolean setupStarted;

    public BillingData(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new Handler(context.getMainLooper());
        subsProducts = new HashSet<>();
        inappProducts = new HashSet<>();
        // The token set gets this object so that tokensForSkuType can hand back this object's
        // subsProducts and inappProducts.
        purchaseTokens = new PurchaseTokenSet(this);
        Log.d("BillingData", "Is init");
        // Continue on the main thread
        new Handler(context.getMainLooper()).post(new DispatchRunnable(17, this, context));
    }

    @Override
    public final boolean add(Object obj) {
        // Every insertion goes through addProduct so each new product is started; an argument that
        // is not a BillingProduct throws ClassCastException here.
        return addProduct((BillingProduct) obj);
    }

    public final boolean addProduct(BillingProduct product) {
        Intrinsics.checkNotNullParameter(product, "element");
        // A product equal to one already held (by BillingProduct.equals and hashCode) is rejected,
        // so startPurchase runs only for newly added products.
        boolean added = super.add(product);
        if (added) {
            BasePurchase[] children = product.children;
            Intrinsics.checkNotNullParameter(children, "<this>");
            // An empty children array yields null, which takes the no purchases log branch.
            BasePurchase first = children.length == 0 ? null : children[0];
            if (first instanceof BillingPurchase) {
                Log.d("BillingData", "Added product: " + product.getProductName());
            } else {
                Log.d("BillingData", "Added product " + product.getProductName() + ": no purchases");
            }
            product.startPurchase(this);
        }
        return added;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-BillingProduct arguments return false instead of failing on the cast; remove below
        // follows the same rule.
        if (!(obj instanceof BillingProduct)) {
            return false;
        }
        return super.contains((BillingProduct) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof BillingProduct)) {
            return false;
        }
        return super.remove((BillingProduct) obj);
    }

    public final void startSetup() {
        NetworkStateCallback networkStateCallback = connectionState;
        // Setup needs a connected or absent network callback, a client that is missing or not
        // ready, and no pending attempt; with a ready client the method falls through to the log
        // line.
        if (networkStateCallback == null || networkStateCallback.connected) {
            BillingClient client = this.billingClient;
            if ((client == null || !client.isReady()) && !this.setupStarted) {
                this.setupStarted = true;
                Log.d("BillingData", "Client start setup");
                BillingClient client2 = this.billingClient;
                if(client2 != null) {
                    client2.startConnection(new BillingSetupListener(this));
                }
                return;
            }
        }
        Log.d("BillingData", "Client is not ready or internet not connection");
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; any other result is ignored entirely.
        if (billingResult.getResponseCode() == 0) {
            if (purchases != null) {
                Iterator it = purchases.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    Log.d("BillingData", "onPurchasesUpdated purchase: " + purchase);
                    // State 1 is PURCHASED; only those purchases that are not yet acknowledged are
                    // acknowledged, and the callback only logs the returned code.
                    if (purchase.getPurchaseState() == 1) {
                        if (!purchase.isAcknowledged()) {
                            com.android.billingclient.api.BillingClient billingClient = this.billingClient;
                            if (billingClient != null) {
                                String token = purchase.getPurchaseToken();
                                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                                        result -> Log.d("BillingData", "Acknowledge result: " + result.getResponseCode()));
                            }
                        }
                    }
                    // The SKUs of every returned purchase go into the combined token set, whatever
                    // the purchase state.
                    Iterator it2 = purchase.getSkus().iterator();
                    while (it2.hasNext()) {
                        this.purchaseTokens.add((String) it2.next());
                    }
                }
            }
            // Ownership is refreshed only when at least one purchase came back; each product
            // forwards the call to its children.
            if (purchases != null && !purchases.isEmpty()) {
                Iterator it3 = iterator();
                while (it3.hasNext()) {
                    ((BillingProduct) it3.next()).updateOwned(this);
                }
            }
        }
    }

    @Override
    public final int size() {
        return super.size();
    }
}
