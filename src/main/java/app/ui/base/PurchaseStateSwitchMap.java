package app.ui.base;

import billing.model.PurchaseType;

/**
 * Maps each PurchaseType ordinal to a switch case number. Slots with no mapping stay 0.
 */
public abstract class PurchaseStateSwitchMap {

    public static final int[] WhenMappings;

    static {
        int[] is = new int[PurchaseType.values().length];
        // A missing enum constant raises NoSuchFieldError. That slot then stays 0 and class
        // initialization still completes.
        try {
            is[PurchaseType.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseType.AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseType.BOUGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseType.PAID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        WhenMappings = is;
    }

}
