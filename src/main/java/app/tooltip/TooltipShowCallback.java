/*
 * Finishes showing a tooltip once a check reports back. onCheckResult stops if the check was
 * cancelled, the tooltip data is marked dismissed, or the anchor is no longer attached to a
 * window. Otherwise it positions the content view, at once when it is already laid out or later
 * through a TooltipLayoutListener, then shows the popup. For a nonzero duration it also posts a
 * DeferredAction to the controller's handler after that many milliseconds.
 */
package app.tooltip;

import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import components.CheckCallback;

import app.json.parse.Div;
import app.json.parse.Offset;

import app.ui4.Div2View;
import app.ui4.Edge;

import expressions.Expression;
import expressions.ExpressionResolver;

import placement.LazyFactory;

import tasks.DeferredAction;

import util.ViewHelpers;

public final class TooltipShowCallback implements CheckCallback {
    public final View anchor;
    public final Div2View div2View;
    public final Div div;
    public final Offset divTooltip;
    public final ExpressionResolver resolver;
    public final TooltipController owner;
    public final TooltipPopup popup;
    public final TooltipData tooltipData;
    public final View tooltipView;

    public TooltipShowCallback(TooltipData tooltipData, View anchor, TooltipController owner, Div2View div2View, Offset divTooltip, View tooltipView, TooltipPopup popup, ExpressionResolver resolver, Div div) {
        this.tooltipData = tooltipData;
        this.anchor = anchor;
        this.owner = owner;
        this.div2View = div2View;
        this.divTooltip = divTooltip;
        this.tooltipView = tooltipView;
        this.popup = popup;
        this.resolver = resolver;
        this.div = div;
    }

    @Override // components.CheckCallback
    public final void onCheckResult(boolean cancelled) {
        TooltipData data = this.tooltipData;
        y9.l_2.k(data, "$tooltipData");
        View anchorView = this.anchor;
        y9.l_2.k(anchorView, "$anchor");
        TooltipController controller = this.owner;
        y9.l_2.k(controller, "this$0");
        Div2View rootView = this.div2View;
        y9.l_2.k(rootView, "$div2View");
        Offset tooltip = this.divTooltip;
        y9.l_2.k(tooltip, "$divTooltip");
        View contentView = this.tooltipView;
        y9.l_2.k(contentView, "$tooltipView");
        TooltipPopup popupWindow = this.popup;
        y9.l_2.k(popupWindow, "$popup");
        ExpressionResolver expressionResolver = this.resolver;
        y9.l_2.k(expressionResolver, "$resolver");
        Div divValue = this.div;
        y9.l_2.k(divValue, "$div");
        // Any one of these conditions abandons the show; the attachment check keeps the popup from
        // being anchored to a view that has left its window.
        if (cancelled || data.dismissed || !anchorView.isAttachedToWindow()) {
            return;
        }
        controller.settings.getClass();
        // Placement needs the content view's measured width and height, so if it has not been laid
        // out or has a layout pending, positioning is left to a layout-change listener instead of
        // using stale sizes.
        if (!ViewHelpers.isLaidOut(contentView) || contentView.isLayoutRequested()) {
            contentView.addOnLayoutChangeListener(new TooltipLayoutListener(contentView, anchorView, tooltip, rootView, popupWindow, controller, divValue));
        } else {
            // The point is computed from the content view, the anchor and the tooltip's offset,
            // with the root view's resolver evaluating any expressions.
            Point point = LazyFactory.calculatePosition(contentView, anchorView, tooltip, rootView.getExpressionResolver());
            // If fitsInWindow rejects the point, the tooltip is hidden by its id instead of
            // updated and tracked.
            if (LazyFactory.fitsInWindow(rootView, contentView, point)) {
                popupWindow.update(point.x, point.y, contentView.getWidth(), contentView.getHeight());
                Edge.track(controller.edge, rootView, null, divValue);
                Edge.track(controller.edge, rootView, contentView, divValue);
            } else {
                controller.hideTooltip(rootView, tooltip.id);
            }
        }
        // Reached on every path past the early return, including the deferred-layout and
        // hideTooltip paths, with gravity 0 and offset (0, 0).
        popupWindow.showAtLocation(anchorView, 0, 0, 0);
        Expression duration = tooltip.duration;
        // A duration of 0 posts nothing; for example 3000 posts the DeferredAction 3000 ms later.
        if (((Number) duration.evaluate(expressionResolver)).longValue() != 0) {
            Handler handler = controller.handler;
            long delay = ((Number) duration.evaluate(expressionResolver)).longValue();
            handler.postDelayed(new DeferredAction(controller, tooltip, rootView, 28, 0), delay);
        }
    }
}
