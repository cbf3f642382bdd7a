/*
 * On every global layout pass, calls the owner's onHidden() when its accessibility flag is on and
 * its recyclerView is not visible.
 */
package app.ui4;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ListAccessibilityDelegate owner;

    public GlobalLayoutListener(ListAccessibilityDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        ListAccessibilityDelegate this$0 = this.owner;
        y9.l_2.k(this$0, "this$0");
        // A visibility of 0 is View.VISIBLE. The check repeats on each layout, so onHidden() can
        // run many times while the list stays hidden.
        if (this$0.isAccessibilityEnabled && this$0.recyclerView.getVisibility() != 0) {
            this$0.onHidden();
        }
    }
}
