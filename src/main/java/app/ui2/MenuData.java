package app.ui2;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MainActivity;

import items.MenuItem2;

/**
 * The launch-pad menu bar (menu.MenuHolder and holders.MenuHolder are this). Item indexes are what
 * MainActivityCallback(2) receives: 0 the record play/stop button, 1 the pads/mixer page switch,
 * 2 the render (save) timer, 3 the delete icon (MainActivity.getMenuIcon()).
 */
public final class MenuData {
    public final MenuItem2[] items;

    public MenuData(MainActivity activity) {
        TextView pageSwitch = new TextView(activity);
        pageSwitch.setText(R.string.mixer);
        pageSwitch.setTextColor(activity.getResources().getColor(R.color.White));
        pageSwitch.setGravity(Gravity.CENTER);
        pageSwitch.setClickable(true);
        items = new MenuItem2[] {
                new MenuItem2(null, activity.getPlayableButton(), null, 0),
                new MenuItem2(pageSwitch, null, null, 0),
                new MenuItem2(activity.getPackMenu(), null, null, 0),
                new MenuItem2(null, null, new ImageView(activity), R.drawable.ic_delete)
        };
    }
}
