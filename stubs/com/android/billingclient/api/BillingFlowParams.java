// Stand-in for Play Billing's com.android.billingclient.api.BillingFlowParams (what a purchase sheet sells).
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    private ArrayList<SkuDetails> skuDetailsList;

    public ArrayList<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            skuDetailsList.clear();
            skuDetailsList.add(skuDetails);
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetailsList = new ArrayList<>(skuDetailsList);
            return params;
        }
    }
}
