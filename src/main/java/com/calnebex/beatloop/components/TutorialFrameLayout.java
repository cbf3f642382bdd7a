/*
 * Frame layout that keeps its normal content in an inner layer and stacks tutorial layers above
 * it. The constructor adds four full-size children directly to the frame: primaryLayer,
 * secondaryLayer, overlayFrame and an overlay view, each drawn over the one before. After that,
 * every addView overload and every padding getter and setter is redirected to primaryLayer, so
 * inflated children and padding land on the content layer. Swapping in a new TutorialSteps
 * sequence first winds the old one to its end and clears its overlay. An XML attribute can add the
 * display's safe-area insets to the padding.
 */
package com.calnebex.beatloop.components;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnebex.beatloop.R;

import java.util.List;

import app.ui2.TutorialStep;
import app.ui2.TutorialSteps;
import app.ui2.TutorialLayer;
import app.ui2.TutorialOverlayView;

import app.media.DisplayUtils;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class TutorialFrameLayout extends FrameLayout {

    /**
     * Frame stacked above both layers; it is emptied when the step sequence is replaced.
     */
    public final FrameLayout overlayFrame;
    public final TutorialLayer primaryLayer;
    public final TutorialLayer secondaryLayer;
    public TutorialSteps tutorialSteps;
    /**
     * False while the superclass constructor runs, so the overrides fall back to FrameLayout then;
     * it becomes true once the four layers exist, after which all addView and padding calls go to
     * primaryLayer.
     */
    public final boolean layersAdded;
    /**
     * Whether the safe insets are currently included in the padding; starts false.
     */
    public boolean safePadding;

    public TutorialFrameLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.primaryLayer = new TutorialLayer(this, this.getContext(), 0);
        this.secondaryLayer = new TutorialLayer(this, this.getContext(), 1);
        this.overlayFrame = new FrameLayout(this.getContext());
        final TutorialOverlayView tutorialOverlayView = new TutorialOverlayView(this.getContext(), 0);
        // These calls use super.addView so the layers go onto this frame itself; the overridden
        // addView would place them inside primaryLayer.
        super.addView(this.primaryLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(this.secondaryLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(this.overlayFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(tutorialOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.layersAdded = true;
        // Move the padding from the attributes onto the primary layer; the getters here would
        // already read primaryLayer's zero padding
        this.setPadding(super.getPaddingLeft(), super.getPaddingTop(), super.getPaddingRight(), super.getPaddingBottom());
        super.setPadding(0, 0, 0, 0);
        // Without attributes, as when the view is created from code, safe padding stays off; from
        // XML it defaults to on.
        if (attributeSet != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.TutorialFrameLayout, 0, 0);
            this.setSafePadding(obtainStyledAttributes.getBoolean(R.styleable.TutorialFrameLayout_safePadding, true));
            obtainStyledAttributes.recycle();
        }
    }

    public final TutorialSteps getTutorialSteps() {
        return this.tutorialSteps;
    }

    public final void setTutorialSteps(final TutorialSteps tutorialSteps) {
        final TutorialSteps oldSteps = this.tutorialSteps;
        if (oldSteps != null) {
            // The layout cleaned up is the one the old sequence holds, read from the steps
            // themselves.
            final TutorialFrameLayout layout = oldSteps.layout;
            layout.overlayFrame.removeAllViews();
            // Moves the old sequence to index steps.size(), one past its last step, before it is
            // dropped.
            oldSteps.moveToStep(oldSteps.steps.size());
            layout.primaryLayer.invalidate();
            layout.secondaryLayer.invalidate();
        }
        this.tutorialSteps = tutorialSteps;
        // Both layers redraw so that the new sequence, or none when it is null, is shown.
        this.primaryLayer.invalidate();
        this.secondaryLayer.invalidate();
    }

    private final void setSafePadding(final boolean safePadding) {
        // Acts only on a real change, so the insets are never added or removed twice in a row.
        if (this.safePadding != safePadding) {
            if (safePadding) {
                final int paddingLeft = this.getPaddingLeft();
                final Lazy insets = DisplayUtils.safeInsets;
                // Example: left padding 16 with a left inset of 0 stays 16, while top padding 0
                // with a top inset of 48 becomes 48; the insets come from a Lazy that is computed
                // on first access.
                final int newLeft = paddingLeft + ((Rect)insets.getValue()).left;
                final int paddingTop = this.getPaddingTop();
                final int top = ((Rect)insets.getValue()).top;
                final int paddingRight = this.getPaddingRight();
                final int right = ((Rect)insets.getValue()).right;
                final int paddingBottom = this.getPaddingBottom();
                final int bottom = ((Rect)insets.getValue()).bottom;
                this.setPadding(newLeft, top + paddingTop, paddingRight + right, paddingBottom + bottom);
            }
            else {
                final int paddingLeft = this.getPaddingLeft();
                final Lazy insets = DisplayUtils.safeInsets;
                // Subtracts the same insets, which undoes the addition above as long as neither
                // the insets nor the padding changed in between.
                final int newLeft = paddingLeft - ((Rect)insets.getValue()).left;
                final int paddingTop = this.getPaddingTop();
                final int top = ((Rect)insets.getValue()).top;
                final int paddingRight = this.getPaddingRight();
                final int right = ((Rect)insets.getValue()).right;
                final int paddingBottom = this.getPaddingBottom();
                final int bottom = ((Rect)insets.getValue()).bottom;
                this.setPadding(newLeft, paddingTop - top, paddingRight - right, paddingBottom - bottom);
            }
            this.safePadding = safePadding;
        }
    }

    public final void setStep(final TutorialStep tutorialStep) {
        // Wraps the single step in a one-element list.
        this.setTutorialSteps(new TutorialSteps(this, CollectionsKt.listOf(tutorialStep)));
    }

    public final void setSteps(final List<? extends TutorialStep> list) {
        this.setTutorialSteps(new TutorialSteps(this, list));
    }

    @Override
    public final void addView(final View view) {
        // Once the layers exist, children added from XML or from code go inside primaryLayer; each
        // overload below follows the same rule.
        if (this.layersAdded) {
            this.primaryLayer.addView(view);
        }
        else {
            super.addView(view);
        }
    }

    @Override
    public final void addView(final View view, final int index) {
        if (this.layersAdded) {
            this.primaryLayer.addView(view, index);
        }
        else {
            super.addView(view, index);
        }
    }

    @Override
    public final void addView(final View view, final int width, final int height) {
        if (this.layersAdded) {
            this.primaryLayer.addView(view, width, height);
        }
        else {
            super.addView(view, width, height);
        }
    }

    @Override
    public final void addView(final View view, final int index, final ViewGroup.LayoutParams layoutParams) {
        if (this.layersAdded) {
            this.primaryLayer.addView(view, index, layoutParams);
        }
        else {
            super.addView(view, index, layoutParams);
        }
    }

    @Override
    public final void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
        if (this.layersAdded) {
            this.primaryLayer.addView(view, layoutParams);
        }
        else {
            super.addView(view, layoutParams);
        }
    }

    /**
     * Returns the current step of the active sequence, or null when no sequence is set.
     */
    private final TutorialStep getStep() {
        final TutorialSteps tutorialSteps = this.tutorialSteps;
        TutorialStep step;
        if (tutorialSteps != null) {
            step = tutorialSteps.getCurrentStep();
        }
        else {
            step = null;
        }
        return step;
    }

    @Override
    public int getPaddingBottom() {
        int padding;
        // Padding is reported from primaryLayer, where the constructor moved it; the other getters
        // below do the same.
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingBottom();
        }
        else {
            padding = super.getPaddingBottom();
        }
        return padding;
    }

    @Override
    public int getPaddingEnd() {
        int padding;
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingEnd();
        }
        else {
            padding = super.getPaddingEnd();
        }
        return padding;
    }

    @Override
    public int getPaddingLeft() {
        int padding;
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingLeft();
        }
        else {
            padding = super.getPaddingLeft();
        }
        return padding;
    }

    @Override
    public int getPaddingRight() {
        int padding;
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingRight();
        }
        else {
            padding = super.getPaddingRight();
        }
        return padding;
    }

    @Override
    public int getPaddingStart() {
        int padding;
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingStart();
        }
        else {
            padding = super.getPaddingStart();
        }
        return padding;
    }

    @Override
    public int getPaddingTop() {
        int padding;
        if (this.layersAdded) {
            padding = this.primaryLayer.getPaddingTop();
        }
        else {
            padding = super.getPaddingTop();
        }
        return padding;
    }

    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        // Padding set after construction moves only the content layer; the frame's own padding
        // stays at the zero set in the constructor, so its tutorial layers span the whole view.
        if (this.layersAdded) {
            this.primaryLayer.setPadding(left, top, right, bottom);
        }
        else {
            super.setPadding(left, top, right, bottom);
        }
    }
}
