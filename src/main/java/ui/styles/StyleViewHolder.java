/*
 * Row holder that finds the style name label and nested packs list once, and wires the style
 * label's click to a StyleClickListener bound to this holder.
 */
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
     * Index into adapter.styles, already shifted past the header; StyleAdapter.onBindViewHolder
     * writes it and StyleClickListener reads it on click.
     */
    public int position;
    public final TextView styleName;

    public StyleViewHolder(StyleAdapter styleAdapter, View view) {
        super(view);
        this.adapter = styleAdapter;
        View styleNameView = view.findViewById(R.id.style_name);
        Intrinsics.checkNotNullExpressionValue(styleNameView, "itemView.findViewById(R.id.style_name)");
        this.styleName = (TextView) styleNameView;
        View packsListView = view.findViewById(R.id.packs_list);
        Intrinsics.checkNotNullExpressionValue(packsListView, "itemView.findViewById(R.id.packs_list)");
        this.packsList = (RecyclerView) packsListView;
        view.findViewById(R.id.style_label).setOnClickListener(new StyleClickListener(view, styleAdapter, this));
    }
}
