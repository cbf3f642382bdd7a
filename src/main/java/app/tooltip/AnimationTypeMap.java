/*
 * Builds once, at class load, a table indexed by AnimationType ordinal that holds the case labels
 * 1 to 6 for six constants. Any constant not assigned here keeps 0, which matches none of those
 * labels.
 */
package app.tooltip;

import app.json.parse.AnimationType;

// Maps AnimationType ordinals to the case numbers used in switches over it.
public abstract class AnimationTypeMap {
    public static final int[] $SwitchMap$app$json$parse$AnimationType;

    static {
        int[] map = new int[AnimationType.values().length];
        map[AnimationType.FADE.ordinal()] = 1;
        map[AnimationType.TRANSLATE.ordinal()] = 2;
        map[AnimationType.SCALE.ordinal()] = 3;
        map[AnimationType.SET.ordinal()] = 4;
        map[AnimationType.NATIVE.ordinal()] = 5;
        map[AnimationType.NO_ANIMATION.ordinal()] = 6;
        $SwitchMap$app$json$parse$AnimationType = map;
    }
}
