/*
 * Builds a table indexed by PurchaseType ordinal: BOUGHT maps to 1, PAID maps to 2, and every
 * other constant keeps 0.
 */
package app.premium;

import billing.model.PurchaseType;

public abstract class PurchaseStateSwitchMap {
    // Maps purchase type ordinals to switch case numbers
    public static final int[] purchaseTypeCases;

    static {
        int[] cases = new int[PurchaseType.values().length];
        try {
            // Catching NoSuchFieldError lets initialization finish if a constant is missing at
            // runtime, leaving that slot at 0.
            cases[PurchaseType.BOUGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PurchaseType.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        purchaseTypeCases = cases;
    }
}
