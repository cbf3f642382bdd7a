/*
 * A horizontal bar of equally weighted menu buttons that swaps menus with an animation. setMenu
 * appends the new menu's views after the current ones and resets animationProgress to 0. onDraw
 * then fades the old views out and the new ones in over several frames. Once progress reaches 1,
 * it removes the old views.
 */
package com.calnebex.beatloop.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.media.ReadyListener;
import app.saveaudio.MultiClickListener;
import app.ui2.MenuData;

import items.MenuBarItem;

public class ButtonsMenu extends LinearLayout {

    public ButtonsMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This is needed so that onDraw, which drives the animation, is called for this layout.
        setWillNotDraw(false);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public ReadyListener selectAction;

    public void setSelectAction(ReadyListener selectAction) {
        this.selectAction = selectAction;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setMenu(MenuData menu) {
        this.menu = menu;
        animationProgress = 0f;
        setWeightSum(menu.items.length);
        setOrientation(LinearLayout.HORIZONTAL);
        // Each item is as tall as this bar's own layout height, so the bar must already have
        // layout params.
        int controlsBarSize = getLayoutParams().height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, controlsBarSize, 1.0f);
        for (int i = 0; i < menu.items.length; i++) {
            MenuBarItem[] menuItems = menu.items;
            MenuBarItem current = menuItems[i % menuItems.length];
            // Prefer the item's own view: text, then image button, then image
            View view = (TextView) current.textView;
            if (view == null) view = (ImageButton) current.imageButton;
            if (view == null) view = (ImageView) current.imageView;
            // An item with none of its own views gets a fresh ImageButton.
            if(view == null) view = new ImageButton(getContext());
            // ImageButton extends ImageView, so a resource is applied to image buttons and images
            // but never to a text view.
            if (current.imageResource != 0 && view instanceof ImageView) {
                MenuBarItem[] allItems = menu.items;
                ((ImageView) view).setImageResource(allItems[i % allItems.length].imageResource);
            }
            view.setBackground(null);
            view.setAlpha(1f);
            addView(view, params);
            // An item's own click listener is kept; only views without one get MultiClickListener
            // with code 4.
            if(!view.hasOnClickListeners())
                view.setOnClickListener(new MultiClickListener(4, this));
        }
    }

    public MenuData menu;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        invalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public float animationProgress = 1f;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(animationProgress < 1f) {
            // The children before the last menu.items.length belong to the previous menu; they
            // fade out while rising by up to a twelfth of their height, and the new ones fade in
            // from a twelfth below.
            for (int i = 0; i < getChildCount() - menu.items.length; i++) {
                int dy = getChildAt(i).getHeight() / 12;
                getChildAt(i).setTranslationY(-(animationProgress) * dy);
                getChildAt(i).setAlpha(1 - animationProgress);
            }

            for (int i = getChildCount() - menu.items.length; i < getChildCount(); i++) {
                int dy = getChildAt(i).getHeight() / 12;
                getChildAt(i).setTranslationY((1 - animationProgress) * dy);
                getChildAt(i).setAlpha(animationProgress);
            }

            // Each frame adds 0.2 minus a sixth of the progress, so from 0 it runs 0.2, 0.37,
            // 0.51, 0.62, 0.72, 0.80, 0.87, 0.92, 0.97, 1.006 and ends after ten steps.
            animationProgress += 0.2f - animationProgress / 6f;
            invalidate();
        } else {
            animationProgress = 1f;

            // The old views sit at the front, so removing index 0 until only the current menu's
            // count remains drops exactly those.
            while(getChildCount() > menu.items.length)
                removeViewAt(0);

            for(int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationY(0f);
                getChildAt(i).setAlpha(animationProgress);
            }
        }
    }
}
