/*
 * Makes neighbouring ViewPager2 pages overlap the shown page by moving each page along the pager's
 * axis in proportion to its position. ViewPager2 calls transformPage for each attached page as it
 * scrolls. The page at position 0 stays in place, and the shift is mirrored for right-to-left
 * horizontal pagers. The two sizes are set once in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageOffsetTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public final int pageMargin;

    @Override
    public final void transformPage(View page, float position) {
        // The page's grandparent must be the ViewPager2, because its inner RecyclerView sits
        // between them; otherwise the cast fails.
        android.view.ViewParent pager = page.getParent().getParent();
        // Each page shifts back by margin plus twice the offset per position, e.g. margin 16 and
        // offset 20 give -56 px at position 1.
        int pageShift = (this.pageMargin + this.offset * 2);
        // At position 0 the shift is zero, and a page at -1 moves forward by the same amount that
        // a page at 1 moves back, e.g. +56 with a shift of 56.
        float translationOffset = position * (float) (-pageShift);
        if (((ViewPager2) pager).getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            int direction = ((View) pager).getLayoutDirection();
            boolean rtl = direction == View.LAYOUT_DIRECTION_RTL;
            // Right-to-left layouts mirror the horizontal shift.
            if (rtl) {
                page.setTranslationX(-translationOffset);
            } else {
                page.setTranslationX(translationOffset);
            }
        } else {
            page.setTranslationY(translationOffset);
        }
    }

    public PageOffsetTransformer(int offset, int pageMargin) {
        this.offset = offset;
        this.pageMargin = pageMargin;
    }
}
