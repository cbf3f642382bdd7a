/*
 * Builds a rounded-rectangle Path that matches a view's bounds, expressed in the coordinates of
 * another view.
 */
package app.callbacks;

import android.graphics.Path;
import android.view.View;

import app.premium.DisplayUtils;
import app.ui2.PathAdapter;

/**
 * The outline of view as a rounded rectangle with a corner radius of radiusDp.
 */
public final class ViewPathAdapter implements PathAdapter {
    public final int radiusDp;
    public final View view;

    public ViewPathAdapter(int radiusDp, View view) {
        this.radiusDp = radiusDp;
        this.view = view;
    }

    @Override
    public final Path getPath(View relativeTo) {
        // Both positions are taken in window coordinates and subtracted, which places the path
        // relative to relativeTo. For example, a view at window x 120 inside a base at x 20 starts
        // at left 100.
        int[] viewLocation = new int[2];
        int[] baseLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        relativeTo.getLocationInWindow(baseLocation);
        float left = viewLocation[0] - baseLocation[0];
        float top = viewLocation[1] - baseLocation[1];
        // The radius is converted from dp on every call, so it follows the current display
        // density.
        float radius = DisplayUtils.dpToPixels(radiusDp);
        Path path = new Path();
        path.addRoundRect(left, top, left + view.getWidth(), top + view.getHeight(), radius, radius, Path.Direction.CW);
        return path;
    }
}
