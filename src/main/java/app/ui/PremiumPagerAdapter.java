/*
 * Adapter for the two static premium cards in the menu's inner pager. The view type equals the
 * position, so position 0 gets item_premium_1 and any other position gets item_premium_2. Every
 * card gets the same side margin and opens PremiumActivity on click through MenuLinkClick id 10,
 * which lands in its default branch.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import ui.styles.BaseViewHolder;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MenuActivity;

public final class PremiumPagerAdapter extends RecyclerView.Adapter {
    public final int margin;
    public final BaseActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view;
        if (viewType != 0) {
            view = (LinearLayout) View.inflate(parent.getContext(), R.layout.item_premium_2, null);
        } else {
            view = (LinearLayout) View.inflate(parent.getContext(), R.layout.item_premium_1, null);
        }

        LinearLayout item = view;
        item.setOrientation(LinearLayout.VERTICAL);
        // Both dimensions fill the page, and the margin from the constructor sets the start and
        // end insets of each card.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMarginStart(this.margin);
        params.setMarginEnd(this.margin);
        item.setLayoutParams(params);
        item.setOnClickListener(new MenuLinkClick(this.activity, 10));
        return new BaseViewHolder(item);
    }

    /**
     * There is nothing to bind, since each layout is fixed and fully chosen in onCreateViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public PremiumPagerAdapter(int margin, MenuActivity activity) {
        super();
        this.margin = margin;
        this.activity = activity;
    }
}
