/*
 * Represents one store item by sku and product type. startPurchase stores the billing data and, at
 * most once, asks the client asynchronously for the item's details, handing a listener this object
 * and that data. getPrice and launchBillingFlow both rely on skuDetails being non-null.
 * updateOwned sets the holder true when the sku appears among tokens for its own type or for
 * "paid", and never sets it back. Hashing, equality and the string form all come from the sku
 * alone.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class BillingPurchase extends BasePurchase {

	public final String sku;
	public final String productType;
	public SkuDetails skuDetails;
	public BillingData billingData;
	public boolean launched;

	@Override
	public void updateOwned(final BillingData billingData) {
		// Ownership is sticky: once true, the token lists are not scanned again.
		if ((Boolean) ownedState.value) {
			return;
		}

		PurchaseTokenSet purchases = billingData.purchaseTokens;
		String ownedSku = null;
		Iterator iterator = purchases.tokensForSkuType(productType).iterator();
		while (iterator.hasNext()) {
			String candidate = (String) iterator.next();
			if (Intrinsics.areEqual(candidate, sku)) {
				ownedSku = candidate;
				break;
			}
		}
		// For example, a sku absent from its own type's list but present under "paid" still counts
		// as owned.
		if (ownedSku == null) {
			// Fall back to the generic "paid" purchase list
			Iterator paidIterator = purchases.tokensForSkuType("paid").iterator();
			while (paidIterator.hasNext()) {
				String candidate = (String) paidIterator.next();
				if (Intrinsics.areEqual(candidate, sku)) {
					ownedSku = candidate;
					break;
				}
			}
		}
		if (ownedSku != null) {
			ownedState.setValue(true);
		}
	}

	@Override
	public boolean startPurchase(final BillingData billingData) {
		this.billingData = billingData;
		// The billing data is stored before this check, so even a rejected call updates the client
		// later used by launchBillingFlow.
		if (skuDetails != null || launched) {
			return false;
		}

		BillingClient billingClient = billingData.billingClient;
		// A missing or not-ready client returns false without setting launched, so a later call
		// can still try.
		if (billingClient == null || !billingClient.isReady()) {
			return false;
		}

		final String s = sku;
		Log.d("BillingPurchase", "Purchase " + s + " init");
		// Set before the asynchronous query so that repeated calls return false instead of
		// querying twice; nothing in this class clears it.
		launched = true;
		// Re-reads the client from the billing data; the query is built for exactly one sku of
		// this product type.
		billingClient = billingData.billingClient;
		if (billingClient != null) {
			SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
			paramsBuilder.setSkusList(new ArrayList<>(CollectionsKt.listOf(s)));
			paramsBuilder.setType(productType);
			billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsListener(this, billingData));
		}

		// True only means a details query was issued, not that anything was bought.
		return true;
	}

	public String getPrice() {
		String optString;
		SkuDetails skuDetails = this.skuDetails;
		if (skuDetails != null && (optString = skuDetails.getPrice()) != null) {
			return optString;
		}
		// Placeholder shown when no details exist yet or they carry no price.
		return "???";
	}

	/**
	 * Returns true only when the final result's response code is 0. It returns false when details,
	 * billing data or the client are absent.
	 */
	public boolean launchBillingFlow(final Activity activity) {
		if (skuDetails != null) {
			BillingData billingData = this.billingData;
			if (billingData != null) {
				BillingClient billingClient = billingData.billingClient;
				if (billingClient != null) {
					final SkuDetails skuDetails = this.skuDetails;
					// Re-reads the field into a local and checks it again before building the flow
					// parameters.
					Intrinsics.checkNotNull(skuDetails);
					BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
					BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
					if (result != null && result.getResponseCode() == 0) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Depends solely on the sku, so two purchases with the same sku but different types hash
		// alike; sku must be non-null here.
		return sku.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		Class<?> cls;
		if ((Object) this != obj) {
			if (obj != null) {
				cls = obj.getClass();
			} else {
				cls = null;
			}
			// Requires exactly this class, then compares hash codes, which come from the sku,
			// instead of the sku strings themselves.
			if (!Intrinsics.areEqual(BillingPurchase.class, cls) || hashCode() != obj.hashCode()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return sku;
	}

	public BillingPurchase(final String sku, final String productType) {
		this.sku = sku;
		this.productType = productType;
	}
}
