package ui.styles;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.R;


public final class StyleViewHolder extends BaseViewHolder {
    public final StyleAdapter adapter;
    public final RecyclerView packsList;
    /**
     * This is the index into adapter.styles, one less than the adapter position because of the
     * header row. It is rewritten on every bind.
     */
    public int position;
    public final TextView styleName;

    public StyleViewHolder(StyleAdapter styleAdapter, View view) {
        super(view);
        this.adapter = styleAdapter;
        View findViewById = view.findViewById(R.id.style_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.style_name)");
        this.styleName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.packs_list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.packs_list)");
        this.packsList = (RecyclerView) findViewById2;
        // Only the style label opens the style screen, not the whole row.
        view.findViewById(R.id.style_label).setOnClickListener(new StyleClickListener(view, styleAdapter, this));
    }
}
