/*
 * Sets the app font on every instance as it is built, including when inflated from a layout. The
 * typeface is loaded from assets again for each view, and a missing asset makes createFromAsset
 * throw.
 */
package com.calnebex.core.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font (assets/fonts/app-font.ttf).
 */
public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/app-font.ttf"));
    }
}
