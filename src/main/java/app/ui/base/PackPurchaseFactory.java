/*
 * Kotlin zero-argument function that builds a billing object for a pack. Mode 0 returns a
 * BillingProduct that combines the pack's own purchase with the premium subscriptions. A
 * ProductListener on its owned state is tied to the pack's paid state. Any other mode returns an
 * in-app BillingPurchase whose SKU is derived from the name.
 */
package app.ui.base;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.ext.Pack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import events.ListenerList;
import holder.MenuHolder;
import app.observer.ProductListener;
import app.premium.PremiumProducts;
import billing.BasePurchase;
import billing.BillingProduct;
import billing.BillingPurchase;

import java.util.Locale;

public final class PackPurchaseFactory extends Lambda implements Function0 {

    public final int mode;
    public final Pack pack;
    public final String name;

    @Override
    public final Object invoke() {
        Pack pack;
        String name;
        int switchingField = this.mode;
        String name2 = this.name;

        Pack pack2 = this.pack;

        switch (switchingField) {
            case 0:
                // Product made of the pack's own purchase and the premium subscription
                BillingPurchase item = (BillingPurchase) pack2.purchase.getValue();
                // Read from BeatLoop at call time, so BaseActivity.onCreate must already have
                // created it.
                PremiumProducts premiumProducts = BeatLoop.premiumProducts;

                name = name2;
                pack = pack2;

                BillingProduct premium = premiumProducts.subscriptions;
                MenuHolder paidType = pack.paidState;

                BasePurchase[] purchases = {item, premium};
                final BasePurchase product = new BillingProduct(name, purchases);

                ((ListenerList) product.ownedState.listeners).add(new ProductListener(0, paidType, product));

                return product;
            default:
                name = name2;

                // The SKU is the name with spaces turned into underscores, then lowercased; for
                // example "Deep House" becomes "deep_house". Locale.ENGLISH keeps the lowercasing
                // independent of the device language.
                String format = name.replace(' ', '_');

                String format2 = format.toLowerCase(Locale.ENGLISH);

                String skuName = format2;
                BillingPurchase purchase = new BillingPurchase(skuName, "inapp");

                return purchase;
        }

    }

    public PackPurchaseFactory(Pack pack, String name, int mode) {
        // 0 is the arity passed to Kotlin's Lambda, matching Function0.
        super(0);
        this.mode = mode;
        this.pack = pack;
        this.name = name;
    }

}
