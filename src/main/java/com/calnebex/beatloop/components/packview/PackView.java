/*
 * Adds nothing to PackImageFrameLayout; its two-argument constructor lets layout XML inflate it
 * and passes straight to the superclass.
 */
package com.calnebex.beatloop.components.packview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pack's cover in the pack lists and on the pack screens.
 */
public final class PackView extends PackImageFrameLayout {
    public PackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
