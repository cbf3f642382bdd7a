/*
 * A RadioButton that hides the platform's own check mark and draws a single icon instead, tinted
 * with one color and centered horizontally. When the button has text, a label fades in under the
 * icon while it is checked. The icon rises from the vertical center as the label appears.
 * checkProgress carries the animation between frames: each onDraw moves it 0.15 toward 1 when
 * checked or toward 0 when not, and requests another frame until it settles. Icon size, color and
 * paint are resolved lazily on first use and then cached.
 */
package com.calnebex.beatloop.components.radio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.calnebex.beatloop.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * RadioButton с заменой нативного drawable кнопки
 */
public class RadioButtonNavigator extends RadioButton {

    public Drawable buttonDrawable;
    public Paint labelPaint;
    public final Rect textBounds = new Rect();

    public Integer color = null, buttonWidth = null, buttonHeight = null;
    public float checkProgress = 0f;


    public RadioButtonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the drawable that the RadioButton base class draws, so only the icon drawn in
        // onDraw below is visible.
        super.setButtonDrawable(null);
        // Takes the icon from the android namespace "src" attribute of the XML tag, with 0 as the
        // fallback resource id.
        if(attrs != null)
            setButtonDrawable(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
    }

    /**
     * Caches the intrinsic height the first time a drawable exists, so a drawable set later keeps
     * the earlier size; returns 0 while there is no drawable.
     */
    public int getButtonHeight() {
        if(buttonHeight == null && buttonDrawable != null)
            buttonHeight = buttonDrawable.getIntrinsicHeight();
        return buttonHeight == null ? 0 : buttonHeight;
    }
    public int getButtonWidth() {
        if(buttonWidth == null && buttonDrawable != null)
            buttonWidth = buttonDrawable.getIntrinsicWidth();
        return buttonWidth == null ? 0 : buttonWidth;
    }
    /**
     * Resolved once and then reused as both the icon tint and the label color; subclasses override
     * this to change the default.
     */
    public int getColor() {
        if(color == null)
            color = getResources().getColor(R.color.White);
        return color;
    }
    /**
     * Built on first use, which loads the font from assets, and reused for every later frame.
     */
    public Paint getLabelPaint(){
        if(labelPaint == null){
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/comfortaa-bold.ttf"));
            labelPaint.setColor(getColor());
        }
        return labelPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(buttonDrawable != null) {
            buttonDrawable.setState(getDrawableState());
            int y;
            // With text, the divisor grows from 2 to 4 as checkProgress goes from 0 to 1, moving
            // the icon from centered up toward the top; for height 100 and icon 40, y is 60/2 = 30
            // unchecked and 60/4 = 15 when fully checked.
            y = (int) ((getHeight() - getButtonHeight()) / (getText() != null ? (checkProgress * 2f + 2f) : 2f));
            int x = (getWidth() - getButtonWidth())/2;
            buttonDrawable.setBounds(x, y, x + getButtonWidth(), y + getButtonHeight());
            // Keeps the shop button fully opaque; any other icon goes from alpha 55 at progress 0
            // to 255 at progress 1, using the progress left by the previous frame.
            buttonDrawable.setAlpha((getText() != null && getText().equals(getContext().getResources().getString(R.string.shop))) ? 255 : (int) (55 + 200 * checkProgress));
            buttonDrawable.draw(canvas);
            if(getText() != null) {
                checkProgress = isChecked() ? Math.min(checkProgress + 0.15f, 1f) : Math.max(checkProgress - 0.15f, 0f);
                if(checkProgress > 0){
                    // The label's text size grows with checkProgress up to half the icon width,
                    // and its baseline sits one text height below the icon.
                    getLabelPaint().setTextSize(getButtonWidth()/2f*checkProgress);
                    getLabelPaint().setAlpha((int) (255f * checkProgress));
                    getLabelPaint().getTextBounds(String.valueOf(getText()),0,getText().length(), textBounds);
                    canvas.drawText(String.valueOf(getText()),(getWidth()-textBounds.width())/2f,y + getButtonHeight() + textBounds.height(),getLabelPaint());
                    // Schedules further frames only while the value is strictly between 0 and 1,
                    // so drawing stops once it settles at either end.
                    if(checkProgress < 1)
                        invalidate();
                }
            }
        }
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
        if(buttonDrawable != null){
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with getColor().
            buttonDrawable.setColorFilter(getColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setButtonDrawable(int resid) {
        Resources resources = getResources();
        setButtonDrawable(ResourcesCompat.getDrawable(resources, resid, null));
    }

}
