/*
 * Defines the subscription catalogue: three "subs" purchases grouped under a single
 * BillingProduct, which is registered with the base BillingData. A CallbackDispatcher is attached
 * to the product's owned state before registration. isPremium reports that owned state, so it
 * becomes true when any of the grouped purchases counts as owned.
 */
package app.premium;

import android.content.Context;

import app.saveaudio.CallbackDispatcher;

import billing.BasePurchase;
import billing.BillingData;
import billing.BillingProduct;
import billing.BillingPurchase;

import events.ListenerList;

public final class PremiumProducts extends BillingData {
    public final BillingPurchase sevenDaySubs;
    public final BillingPurchase yearSubs;
    public final BillingProduct subscriptions;

    public PremiumProducts(Context context) {
        super(context);

        // The upgrade purchase has no field and is reachable only through subscriptions.
        BillingPurchase premiumUpgradeSubs = new BillingPurchase("premium_upgrade", "subs");
        sevenDaySubs = new BillingPurchase("7day_premium", "subs");
        yearSubs = new BillingPurchase("year_premium", "subs");
        subscriptions = new BillingProduct(new BasePurchase[]{premiumUpgradeSubs, sevenDaySubs, yearSubs});

        ((ListenerList) subscriptions.ownedState.listeners).add(new CallbackDispatcher(3, this));
        addProduct(subscriptions);
    }

    public final boolean isPremium() {
        // The owned state is stored untyped and cast to Boolean here before being unboxed.
        Boolean isPremium = (Boolean) subscriptions.ownedState.value;
        return isPremium;
    }
}
