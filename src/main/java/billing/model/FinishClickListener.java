/*
 * Click listener that, when built with mode 0, finishes the Activity owning the clicked view; any
 * other mode does nothing.
 */
package billing.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Context v = view.getContext();
                // Only an Activity context can be finished, so a view whose context is some other
                // Context is ignored.
                if (v instanceof Activity) {
                    ((Activity) v).finish();
                }
                break;
            default:
                break;
        }
    }

    public FinishClickListener(int mode) {
        this.mode = mode;
    }
}
