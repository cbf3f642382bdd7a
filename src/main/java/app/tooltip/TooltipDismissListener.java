/*
 * Handles dismissal of a tooltip popup. onDismiss removes the tooltip's id from the owning
 * controller's shownTooltips, then calls Edge.track with a null view for the tooltip's div, the
 * same call TooltipShowCallback makes before tracking a newly positioned view.
 */
package app.tooltip;

import android.view.View;
import android.widget.PopupWindow;

import app.json.parse.Offset;

import app.ui4.Div2View;
import app.ui4.Edge;

public final class TooltipDismissListener implements PopupWindow.OnDismissListener {
    public final View anchor;
    public final Offset divTooltip;
    public final Div2View divView;
    public final TooltipController owner;

    public TooltipDismissListener(View anchor, TooltipController owner, Div2View divView, Offset divTooltip) {
        this.owner = owner;
        this.divTooltip = divTooltip;
        this.divView = divView;
        this.anchor = anchor;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        TooltipController controller = this.owner;
        y9.l_2.k(controller, "this$0");
        Offset tooltip = this.divTooltip;
        y9.l_2.k(tooltip, "$divTooltip");
        Div2View rootView = this.divView;
        y9.l_2.k(rootView, "$div2View");
        View anchorView = this.anchor;
        y9.l_2.k(anchorView, "$anchor");
        controller.shownTooltips.remove(tooltip.id);
        Edge.track(controller.edge, rootView, null, tooltip.div);
        controller.settings.getClass();
    }
}
