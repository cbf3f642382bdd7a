/*
 * Callers pass each page with its offset from the shown page, and implementations set that page's
 * transform from it.
 */
package app.ui2;

import android.view.View;

/**
 * The page-change animation of a components.ViewPager: places a page at position -1..1, where 0 is
 * the shown page.
 */
public interface PageAnimation {
    void transform(View page, float position);
}
