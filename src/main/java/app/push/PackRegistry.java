/*
 * Keeps a catalogue of styles and packs and files each pack under per-style views by its purchase
 * state. addStyle creates three Style objects under one name (all packs, bought, paid), then runs
 * every stored listener. registerPack needs addStyle for that name to have run first, because it
 * fetches all the views it touches with checkNotNull. The maps exist only for an instance built
 * with kind 12; otherwise every method fails on a null map.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;

import billing.BillingData;
import billing.BillingProduct;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.ext.Pack;
import com.calnebex.beatloop.ext.Style;

import events.ListenerList;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.premium.PackPurchaseListener;

import billing.model.PurchaseType;

import holder.MenuHolder;

// The style, pack and listener maps of the catalogue.
public final class PackRegistry {
    /**
     * Every pack of a style is listed here whatever its purchase state; boughtStyles and
     * paidStyles always get keys for the same names at the same time.
     */
    public LinkedHashMap<String, Style> styles;
    public LinkedHashMap<String, Style> boughtStyles;
    public LinkedHashMap<String, Style> paidStyles;
    public LinkedHashMap<String, Pack> packs;
    public LinkedHashMap<String, Runnable> listeners;

    /**
     * Fails if styleName was never passed to addStyle, since the Style lookups below are checked
     * with checkNotNull.
     */
    public final void registerPack(String styleName, Pack pack) {
        Object styleObject = ((LinkedHashMap) this.styles).get(styleName);
        Intrinsics.checkNotNull(styleObject);
        Style style = (Style) styleObject;
        String packName = pack.name;
        style.addPack(packName);
        MenuHolder purchase = pack.paidState;
        PurchaseType purchaseType = (PurchaseType) purchase.value;
        // The purchase state read now decides the views; PAID packs get a PackPurchaseListener on
        // paidState, so changes to that state reach this registry.
        switch (purchaseType) {
            // A bought pack goes into both the bought and the paid view of its style.
            case BOUGHT:
                {
                    Object boughtStyle = ((LinkedHashMap) this.boughtStyles).get(styleName);
                    Intrinsics.checkNotNull(boughtStyle);
                    ((Style) boughtStyle).addPack(packName);
                    Object paidStyle = ((LinkedHashMap) this.paidStyles).get(styleName);
                    Intrinsics.checkNotNull(paidStyle);
                    ((Style) paidStyle).addPack(packName);
                    break;
                }
            // A paid pack goes into the paid view only, not the bought view.
            case PAID:
                {
                    ((ListenerList) purchase.listeners).add(new PackPurchaseListener(this, styleName, pack));
                    Object paidStyle = ((LinkedHashMap) this.paidStyles).get(styleName);
                    Intrinsics.checkNotNull(paidStyle);
                    ((Style) paidStyle).addPack(packName);
                    // While BeatLoop.premiumProducts is null, the pack is still listed but no billing
                    // product is registered.
                    BillingData billingData = BeatLoop.premiumProducts;
                    if (billingData != null) {
                        billingData.addProduct((BillingProduct) pack.billingProduct.getValue());
                    }
                    break;
                }
            default:
                {
                    // Any other purchase state is listed as bought but not as paid.
                    Object boughtStyle = ((LinkedHashMap) this.boughtStyles).get(styleName);
                    Intrinsics.checkNotNull(boughtStyle);
                    ((Style) boughtStyle).addPack(packName);
                    break;
                }
        }
        // The first pack registered under a name stays in packs, while a later pack with the same
        // name is still added to the style views above.
        if (!this.packs.containsKey(packName)) {
            this.packs.put(packName, pack);
        }
    }

    public final void addStyle(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // A repeated name is ignored, so existing Style objects are kept and the listeners do not
        // run again.
        if (!this.styles.containsKey(name)) {
            this.styles.put(name, new Style(name, this));
            this.boughtStyles.put(name, new Style(name, this));
            this.paidStyles.put(name, new Style(name, this));
            // Listeners run only after all three maps hold the new name, in the order they were
            // inserted.
            Iterator it = this.listeners.entrySet().iterator();
            while (it.hasNext()) {
                ((Runnable) ((Map.Entry) it.next()).getValue()).run();
            }
        }
    }

    public final Pack getPack(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Object pack = this.packs.get(name);
        // An unknown name fails here instead of returning null.
        Intrinsics.checkNotNull(pack);
        return (Pack) pack;
    }

    /**
     * Only kind 12 sets anything; every other kind leaves all five maps null.
     */
    public PackRegistry(int kind) {
        if (kind != 12) {
            return;
        }
        this.styles = new LinkedHashMap<>();
        this.boughtStyles = new LinkedHashMap<>();
        this.paidStyles = new LinkedHashMap<>();
        this.packs = new LinkedHashMap<>();
        this.listeners = new LinkedHashMap<>();
    }

}
