/*
 * Gives every Button built through this constructor, inflated ones included, the app font. Each
 * instance loads the typeface from assets again, and a missing font file throws.
 */
package com.calnebex.core.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's font (assets fonts/app-font.ttf).
 */
public class AppFontButton extends Button {
    public AppFontButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/app-font.ttf"));
    }
}
