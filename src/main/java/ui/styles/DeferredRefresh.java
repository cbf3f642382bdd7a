/*
 * Refreshes a PackAdapter in two steps: action 0 posts a new DeferredRefresh with action 1 to the
 * adapter's view, and that one calls notifyDataSetChanged when the view's message queue runs it.
 * If the adapter has no view, action 0 does nothing.
 */
package ui.styles;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class DeferredRefresh implements Runnable {
    // 0 posts a refresh to the adapter's view, any other value refreshes the adapter
    public final int action;
    public final PackAdapter packAdapter;

    public DeferredRefresh(PackAdapter packAdapter, int i) {
        this.action = i;
        this.packAdapter = packAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        PackAdapter packAdapter = this.packAdapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(packAdapter, "this$0");
                View view = packAdapter.view;
                if (view != null) {
                    view.post(new DeferredRefresh(packAdapter, 1));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(packAdapter, "this$0");
                packAdapter.notifyDataSetChanged();
                return;
        }
    }
}
