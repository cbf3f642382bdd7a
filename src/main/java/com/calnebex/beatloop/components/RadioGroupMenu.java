/*
 * A RadioGroup whose selectPage keeps the children's selected flags, the pager and Audio's current
 * page in step. selectedIndex starts at 0.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.calnebex.beatloop.data.Audio;

public class RadioGroupMenu extends RadioGroup {

    public int selectedIndex = 0;
    public PageSelectListener listener;
    public ViewPager pager;

    public RadioGroupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
    /**
     * index must be a valid child index, and pager must be set before any call that changes the
     * page.
     */
    public final void selectPage(int index) {
        if (index == selectedIndex)
            return;

        getChildAt(selectedIndex).setSelected(false);
        getChildAt(index).setSelected(true);

        pager.setCurrentItem(index);

        // The byte cast wraps indices above 127.
        Audio.setCurrentPage((byte) index);

        selectedIndex = index;
    }

    public interface PageSelectListener {

    }
}
