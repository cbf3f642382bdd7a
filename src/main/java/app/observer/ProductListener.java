/*
 * Marks a pack as BOUGHT when its product reports ownership. A false report never moves an already
 * bought pack back to another type.
 */
package app.observer;

import app.media.ReadyListener;

import billing.BasePurchase;
import billing.model.PurchaseType;

import holder.MenuHolder;

/**
 * Watches a pack's billing product (its own purchase or premium): once owned, the pack's purchase
 * type becomes BOUGHT.
 */
public final class ProductListener implements ReadyListener {
    public final MenuHolder paidType;

    public ProductListener(int which, MenuHolder paidType, BasePurchase product) {
        this.paidType = paidType;
    }

    @Override
    public void onReady(Object owned) {
        // owned must be a Boolean; a null value would throw on unboxing.
        if ((Boolean) owned && paidType.value != PurchaseType.BOUGHT) {
            paidType.setValue(PurchaseType.BOUGHT);
        }
    }
}
