package com.calnebex.core.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font (assets fonts/app-font.ttf).
 */
public class AppFontTextView extends TextView {
    public AppFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/app-font.ttf"));
    }
}
