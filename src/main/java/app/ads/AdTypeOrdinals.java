package app.ads;

// Maps AdType ordinals to the case numbers used by switches over AdType.
public abstract class AdTypeOrdinals {
    public static final int[] $SwitchMap$app$ads$AdType;

    static {
        // Types with no entry keep 0, which falls to the switch default.
        int[] ordinals = new int[AdType.values().length];

        // NoSuchFieldError is caught so a missing constant only leaves its slot at 0.
        try {
            ordinals[AdType.Rewarded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[AdType.ExitMainActivity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$app$ads$AdType = ordinals;
    }
}
