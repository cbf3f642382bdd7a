/*
 * Outer list of style rows: position 0 is a PremiumLockView header, and each later position shows
 * one Style's name above its own horizontal nested RecyclerView of packs. The constructor wraps
 * each Style from the registry in a PackAdapter once and keeps it in styles, so binding a row only
 * attaches an existing adapter to the nested list. Holders read back into styles through their
 * adapter field and position.
 */
package ui.styles;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.push.PackRegistry;
import app.saveaudio.MultiClickListener;
import app.ui2.PremiumLockView;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.ext.Style;

import java.util.ArrayList;
import java.util.LinkedHashMap;


public final class StyleAdapter extends RecyclerView.Adapter {
    public final boolean isPaid;
    public final ArrayList styles;

    public StyleAdapter(boolean isPaid) {
        this.isPaid = isPaid;
        this.styles = new ArrayList();
        LinkedHashMap<String, Style> styleMap;
        // isPaid selects paidStyles, otherwise boughtStyles; checkNotNull throws if
        // BeatLoop.packRegistry is still null. The LinkedHashMap's iteration order becomes the row
        // order.
        if (isPaid) {
            PackRegistry registry = BeatLoop.packRegistry;
            Intrinsics.checkNotNull(registry);
            styleMap = registry.paidStyles;
        } else {
            PackRegistry registry = BeatLoop.packRegistry;
            Intrinsics.checkNotNull(registry);
            styleMap = registry.boughtStyles;
        }
        for (Style style : styleMap.values()) {
            Intrinsics.checkNotNullExpressionValue(style, "style");
            this.styles.add(new PackAdapter(style));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra slot holds the header, so an empty style map still yields one item.
        return this.styles.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        // Rows are shifted by the header: position 3 binds styles[2], and position 0 returns with
        // nothing to bind.
        int styleIndex = position - 1;
        if (styleIndex < 0) {
            return;
        }
        StyleViewHolder styleViewHolder = (StyleViewHolder) baseViewHolder;
        styleViewHolder.position = styleIndex;
        String str = ((PackAdapter) styleViewHolder.adapter.styles.get(styleIndex)).style.name;
        TextView textView = styleViewHolder.styleName;
        textView.setText(str);
        RecyclerView recyclerView = styleViewHolder.packsList;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.Adapter packAdapter = (RecyclerView.Adapter) styleViewHolder.adapter.styles.get(styleIndex);
        // A fresh holder just receives the adapter; a recycled holder is unfrozen, has its adapter
        // swapped with removeAndRecycleExistingViews set to false, and is asked to lay out again.
        if (adapter == null) {
            recyclerView.setAdapter(packAdapter);
            return;
        }
        recyclerView.setLayoutFrozen(false);
        recyclerView.swapAdapter(packAdapter, false);
        recyclerView.requestLayout();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // viewType 0 comes only from position 0 in getItemViewType.
        if (viewType == 0) {
            Context context = viewGroup.getContext();
            PremiumLockView premiumLockView = new PremiumLockView(context);
            premiumLockView.setOnClickListener(new MultiClickListener(3, viewGroup));
            return new BaseViewHolder(premiumLockView);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.style_item, viewGroup, false);
        // The app font is loaded from assets each time a row holder is created, then applied to
        // the name and show-all labels.
        Typeface appFont = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "fonts/app-font.ttf");
        ((TextView) itemView.findViewById(R.id.style_name)).setTypeface(appFont);
        ((TextView) itemView.findViewById(R.id.show_all)).setTypeface(appFont);
        View findViewById = itemView.findViewById(R.id.packs_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "convertView.findViewById(R.id.packs_list)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // The nested list scrolls horizontally, with no item animations and the fixed-size hint
        // set.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(-1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return new StyleViewHolder(this, itemView);
    }
}
