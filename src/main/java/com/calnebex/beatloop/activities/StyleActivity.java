/*
 * Lists the packs of one style, named by the "style" extra, in a grid. The "isPaid" extra picks
 * whether the packs come from packRegistry.paidStyles or boughtStyles. Without a style name the
 * screen hides the list and shows the style_null view instead. Each pause clears the shared
 * player.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.ext.Style;


import app.premium.DisplayUtils;
import app.premium.SharedPlayer;
import app.ui.base.BaseActivity;
import ui.styles.PackAdapter;

public class StyleActivity extends BaseActivity {
    @Override
    /**
     * Метод, вызываемый при создании активити.
     *
     * @param savedInstanceState содержит предыдущее состояние активити, если таковое имеется
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style);
        RecyclerView recyclerView = findViewById(R.id.packs_list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String style = extras.getString("style");
            // A missing flag reads as false, which selects boughtStyles.
            boolean isPaid = extras.getBoolean("isPaid", false);
            if (style != null) {
                setTitle(style);

                if (recyclerView != null) {
                    // The column count is the x of DisplayUtils.getScreenSize() divided by 384,
                    // with a minimum of 2: 1080 gives 2 and 1600 gives 4.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, Math.max(2, DisplayUtils.getScreenSize().x / 384)));
                    recyclerView.setAdapter(new PackAdapter((isPaid ? BeatLoop.packRegistry.paidStyles
                            : BeatLoop.packRegistry.boughtStyles).get(style)));
                } else {
                    // Without the list view there is nothing to show, so the screen closes.
                    finish();
                }
                return;
            }
        }

        // Reached when there are no extras or no style name.
        LinearLayout styleNull = findViewById(R.id.style_null);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (styleNull != null)
            styleNull.setVisibility(View.VISIBLE);
    }

    @Override
    /**
     * Метод вызывается при паузе активити.
     */
    public final void onPause() {
        super.onPause();
        // This runs on every pause, including when another screen covers this one, not only when
        // this one closes.
        SharedPlayer.instance.clear();
    }

    @Override
    /**
     * Завершает текущую активити.
     *
     * @return всегда true
     */
    public final boolean onNavigateUp() {
        finish();
        return true;
    }
}
