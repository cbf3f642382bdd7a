/*
 * Click handler for a style row's label that opens StyleActivity for the row's style, passing the
 * style name under "style" and the adapter's isPaid flag under "isPaid".
 */
package ui.styles;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnebex.beatloop.activities.StyleActivity;


public final class StyleClickListener implements View.OnClickListener {
    public final View itemView;
    public final StyleAdapter styleAdapter;
    public final StyleViewHolder styleViewHolder;

    public StyleClickListener(View itemView, StyleAdapter styleAdapter, StyleViewHolder styleViewHolder) {
        this.itemView = itemView;
        this.styleAdapter = styleAdapter;
        this.styleViewHolder = styleViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View itemView = this.itemView;
        // Each of these checks throws a NullPointerException if its captured reference is null.
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        StyleAdapter styleAdapter = this.styleAdapter;
        Intrinsics.checkNotNullParameter(styleAdapter, "this$0");
        StyleViewHolder styleViewHolder = this.styleViewHolder;
        Intrinsics.checkNotNullParameter(styleViewHolder, "this$1");
        Context context = itemView.getContext();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        Intent intent = new Intent(itemView.getContext(), StyleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The style is looked up at click time from the holder's current position, which
        // onBindViewHolder rewrites on each bind, so a recycled row opens the style it now shows.
        PackAdapter packAdapter = (PackAdapter) styleAdapter.styles.get(styleViewHolder.position);
        context.startActivity(intent.putExtra("style", packAdapter.style.name).putExtra("isPaid", styleAdapter.isPaid));
    }
}
