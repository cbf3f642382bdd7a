/*
 * Builds the menu bar's four items from views owned by the activity, in the fixed order that
 * callers index into. Each MenuBarItem is given one view in one of three slots, with null in the
 * other two, and an icon resource id that only the delete item uses.
 */
package app.ui2;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MainActivity;

import items.MenuBarItem;

/**
 * The launch-pad menu bar. Item indexes are what MainActivityCallback(2) receives: 0 the record
 * play/stop button, 1 the pads/mixer page switch, 2 the render (save) timer, 3 the delete icon
 * (MainActivity.getMenuIcon()).
 */
public final class MenuData {
    public final MenuBarItem[] items;

    public MenuData(MainActivity activity) {
        TextView pageSwitch = new TextView(activity);
        pageSwitch.setText(R.string.mixer);
        pageSwitch.setTextColor(activity.getResources().getColor(R.color.White));
        pageSwitch.setGravity(Gravity.CENTER);
        // A TextView is not clickable by default, so this is what lets the page switch take taps.
        pageSwitch.setClickable(true);
        items = new MenuBarItem[] {
                new MenuBarItem(null, activity.getPlayableButton(), null, 0),
                new MenuBarItem(pageSwitch, null, null, 0),
                new MenuBarItem(activity.getRenderTimer(), null, null, 0),
                new MenuBarItem(null, null, new ImageView(activity), R.drawable.ic_delete)
        };
    }
}
