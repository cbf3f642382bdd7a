/*
 * Adds no behaviour of its own: FontTextView's constructor sets the font, and this class lets
 * layouts name it from this package.
 */
package com.calnebex.core.components.font;

import android.content.Context;
import android.util.AttributeSet;

import com.calnebex.core.components.FontTextView;

/**
 * A TextView in the app's font (assets fonts/app-font.ttf): the same as FontTextView.
 */
public class AppFontTextView extends FontTextView {
    public AppFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
