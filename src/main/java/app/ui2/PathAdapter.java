/*
 * Implementations return their view's outline offset into relativeTo's coordinates, ready for an
 * overlay to draw.
 */
package app.ui2;

import android.graphics.Path;
import android.view.View;

/**
 * Gives the outline of a view as a path in the coordinates of another view (a tutorial overlay).
 */
public interface PathAdapter {
    Path getPath(View relativeTo);
}
