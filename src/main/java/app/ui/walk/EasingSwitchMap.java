/*
 * Maps each s0_2 easing constant's ordinal to a case number for switch dispatch, from 1 for LINEAR
 * to 6 for SPRING; any other constant's slot stays 0.
 */
package app.ui.walk;

import app.json.parse.s0_2;

public abstract class EasingSwitchMap {

    public static final int[] WhenMappings;

    static {
        int[] is = new int[s0_2.values().length];
        is[s0_2.LINEAR.ordinal()] = 1;
        is[s0_2.EASE.ordinal()] = 2;
        is[s0_2.EASE_IN.ordinal()] = 3;
        is[s0_2.EASE_OUT.ordinal()] = 4;
        is[s0_2.EASE_IN_OUT.ordinal()] = 5;
        is[s0_2.SPRING.ordinal()] = 6;
        WhenMappings = is;
    }

}
