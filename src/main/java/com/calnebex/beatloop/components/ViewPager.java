package com.calnebex.beatloop.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ui2.PageAnimation;
import app.ui2.PagerAdapter;


import audio.SoundPlayer;

/**
 * This class is a custom implementation of a ViewPager, which
 * shows the pages of an adapter and can animate the switch between them.
 */
public class ViewPager extends FrameLayout {

    public int currentItem = 0;
    public int previousItem = 0;
    public float animationProgress = 1;

    public PagerAdapter adapter;
    public PageAnimation pageAnimation;

    /**
     * Constructs a new ViewPager.
     *
     * @param context The context to use.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so this flag is required for the page animation in
        // onDraw to run at all.
        setWillNotDraw(false);
    }

    /**
     * Updates the current page of the ViewPager.
     */
    public final void updatePage(){
        // Only swaps the page when exactly one child is shown, so a running two-page animation is
        // never cut short here.
        if(getChildCount() == 1 && getChildAt(0) != adapter.getItem(currentItem)){
            removeAllViews();
            addView(adapter.getItem(currentItem));
        }
    }

    /**
     * Called when the view is drawn.
     * This method is used for animating the page transition.
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if(pageAnimation!=null){
            if(animationProgress < 1){
                // Going forward, the old page (child 0) moves from 0 to -1 and the new page (child
                // 1) moves from 1 to 0. Going back, the directions are mirrored.
                if(previousItem < currentItem){
                    pageAnimation.transform(getChildAt(0),-animationProgress);
                    pageAnimation.transform(getChildAt(1),1-animationProgress);
                }
                else{
                    pageAnimation.transform(getChildAt(0),animationProgress);
                    pageAnimation.transform(getChildAt(1),animationProgress-1);
                }
                // Easing step of 0.2 - p/6 stays above 1/30 while p < 1, so the animation always
                // ends. Example: 0 → 0.2 → 0.367 → 0.506.
                animationProgress = animationProgress + (0.2f-animationProgress / 6);
                invalidate();
            }
            else{
                // Clamps the last step's overshoot. Removing from index 0 keeps only the most
                // recently added page.
                animationProgress = 1;
                while(getChildCount() > 1){
                    removeViewAt(0);
                }
                pageAnimation.transform(getChildAt(0),animationProgress-1);
            }
        }
        else{
            super.onDraw(canvas);
        }
    }

    /**
     * Sets the adapter for the ViewPager.
     *
     * @param adapter The adapter to set.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // Always resets to the first item, which also plays the page-change sound.
        setCurrentItem(0);
    }

    /**
     * Sets the current item of the ViewPager.
     *
     * @param currentItem The index of the item to set as current.
     */
    public void setCurrentItem(int currentItem) {
        // Plays on every call, including a call to the page already shown.
        SoundPlayer.instance.onPageChange();
        // Going back to the page being left during a running animation swaps the views straight to
        // the target and ends the animation.
        if (previousItem == currentItem && pageAnimation != null && animationProgress < 1f) {
            previousItem = this.currentItem;
            this.currentItem = currentItem;
            animationProgress = 1f;
            removeAllViews();
            addView(adapter.getItem(currentItem));
        } else {
            previousItem = this.currentItem;
            this.currentItem = currentItem;
            // Animates only when exactly one other page is shown and an animation is set. The new
            // page becomes child 1 and progress restarts at 0.
            if (getChildCount() == 1 && pageAnimation != null && getChildAt(0) != adapter.getItem(currentItem)) {
                animationProgress = 0f;
            } else {
                removeAllViews();
                animationProgress = 1f;
            }
            if (adapter.getItem(currentItem) != null) {
                addView(adapter.getItem(currentItem));
            }
        }
    }

    /**
     * Returns the current adapter of the ViewPager.
     *
     * @return The current adapter.
     */
    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the animation pager of the ViewPager.
     *
     * @return The animation pager.
     */
    public PageAnimation getPageAnimation() {
        return pageAnimation;
    }

    /**
     * Returns the current item index of the ViewPager.
     *
     * @return The current item index.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Touch events are never intercepted.
     *
     * @param event The event to intercept.
     * @return Always false.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Children always receive their own touches.
        return false;
    }

    /**
     * Performs a click and does not consume the event.
     *
     * @param event The touch event.
     * @return Always false.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN stops the rest of the gesture from reaching this view, so
        // this fires once per touch.
        performClick();
        return false;
    }
    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    /**
     * Sets the animation pager of the ViewPager.
     *
     * @param pageAnimation The new page animation.
     */
    public void setPageAnimation(PageAnimation pageAnimation){
        this.pageAnimation = pageAnimation;
    }

}
