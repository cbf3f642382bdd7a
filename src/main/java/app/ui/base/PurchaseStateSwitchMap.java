package app.ui.base;

import app.state.PurchaseState;

/**
 * Maps each PurchaseState ordinal to a switch case number. Slots with no mapping stay 0.
 */
public abstract class PurchaseStateSwitchMap {

    public static final int[] WhenMappings;

    static {
        int[] is = new int[PurchaseState.values().length];
        // A missing enum constant raises NoSuchFieldError. That slot then stays 0 and class
        // initialization still completes.
        try {
            is[PurchaseState.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseState.AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseState.BOUGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PurchaseState.PAID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        WhenMappings = is;
    }

}
