/*
 * Supplies the view for each page index; the interface itself defines no page count.
 */
package app.ui2;

import android.view.View;

/**
 * The pages of a components.ViewPager: one view per position.
 */
public interface PagerAdapter {
    View getItem(int position);
}
