/*
 * Holds SKU strings from purchase updates and maps a SKU type to the set that stores it. contains
 * and remove return false for arguments that are not Strings. tokensForSkuType returns the owner's
 * subscription or in-app set, falling back to this set for any other type.
 */
package billing;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * String set whose per-SKU-type subsets live in the owning BillingData.
 */
public final class PurchaseTokenSet extends HashSet {
    public final BillingData billingData;

    public PurchaseTokenSet(BillingData billingData) {
        this.billingData = billingData;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return containsToken(obj);
    }

    public final boolean containsToken(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    public final HashSet tokensForSkuType(String skuType) {
        Intrinsics.checkNotNullParameter(skuType, "skuType");
        // Example: subs returns billingData.subsProducts, inapp returns inappProducts, and any
        // other text returns this set; matching is exact and case-sensitive.
        return Intrinsics.areEqual(skuType, "subs") ? billingData.subsProducts : Intrinsics.areEqual(skuType, "inapp") ? billingData.inappProducts : this;
    }

    @Override
    public final boolean remove(Object obj) {
        return removeToken(obj);
    }

    public final boolean removeToken(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.remove((String) obj);
    }
}
