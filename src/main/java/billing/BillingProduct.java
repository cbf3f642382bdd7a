/*
 * Groups child purchases under one product name and forwards startPurchase and updateOwned to each
 * child in array order. Identity inside the BillingData set comes from the hash: the name's hash
 * when a name is set, otherwise the sum of the children's hashes.
 */
package billing;

import android.util.Log;

import app.saveaudio.CallbackDispatcher;

import events.ListenerList;

import kotlin.jvm.internal.Intrinsics;

public final class BillingProduct extends BasePurchase {
    public final BasePurchase[] children;
    public String productName;

    public BillingProduct(String productName, BasePurchase[] children) {
        this.children = children;
        this.productName = productName;
    }

    @Override
    public final boolean startPurchase(BillingData billingData) {
        Intrinsics.checkNotNullParameter(billingData, "billingData");
        boolean z = false;
        for (BasePurchase basePurchase : this.children) {
            ((ListenerList) basePurchase.ownedState.listeners).add(new CallbackDispatcher(4, this));
            // The child call comes first in the condition, so every child is started even after
            // one has reported success; z stays true once any child returns true.
            if (basePurchase.startPurchase(billingData) || z) {
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            Log.d("BillingProduct", "Product " + getProductName() + " init");
        }
        return z;
    }

    @Override
    public final void updateOwned(BillingData billingData) {
        Intrinsics.checkNotNullParameter(billingData, "billingData");
        for (BasePurchase basePurchase : this.children) {
            basePurchase.updateOwned(billingData);
        }
    }

    public BillingProduct(BasePurchase[] basePurchaseArr) {
        this.children = basePurchaseArr;
    }

    public final String getProductName() {
        String str = this.productName;
        // A null name yields the text no name.
        if (str != null) {
            if (str != null) {
                return str;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_productName");
            throw null;
        }
        return "no name";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!Intrinsics.areEqual(BillingProduct.class, obj == null ? null : obj.getClass())) {
                return false;
            }
            // Objects of exactly this class are compared by hashCode only, not by name or children
            // directly.
            return hashCode() == obj.hashCode();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Example: with no name and children hashing to 3 and 5, the result is 8.
        if (this.productName != null) {
            return getProductName().hashCode();
        }
        for (BasePurchase basePurchase : this.children) {
            i += basePurchase.hashCode();
        }
        return i;
    }
}
