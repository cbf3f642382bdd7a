/*
 * Binds each pack name of a style to a PackView cover and routes a tap by the pack's purchase
 * type. Names are looked up in the shared pack registry at bind time, and the adapter keeps the
 * RecyclerView it is attached to in view.
 */
package ui.styles;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.AdPack;
import com.calnebex.beatloop.activities.PaidPack;
import com.calnebex.beatloop.components.packview.PackView;
import com.calnebex.beatloop.ext.Pack;
import com.calnebex.beatloop.ext.Style;

import app.ui.base.BaseActivity;
import billing.model.PurchaseType;

/**
 * The packs of one style as covers; a tap opens the pack: FREE and BOUGHT packs directly (or
 * through the download), AD packs on the ad screen, PAID packs on the purchase screen.
 */
public final class PackAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Style style;
    // the list this adapter is shown in, for DeferredRefresh
    public View view;

    public PackAdapter(Style style) {
        this.style = style;
    }

    @Override
    public final int getItemCount() {
        // A null style shows an empty list instead of throwing.
        return style == null ? 0 : style.packs.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackView packView = new PackView(parent.getContext(), null);
        packView.setDefaultLayoutParams(parent);
        return new BaseViewHolder(packView);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // style.packs holds names, and each bind looks the Pack up again, so a recycled view
        // always shows the pack at its current position.
        Pack pack = BeatLoop.packRegistry.getPack(style.packs.get(position));
        PackView packView = (PackView) holder.itemView;
        packView.setPack(pack);
        packView.setContentDescription(pack.label);
        // The listener is replaced on every bind, so it captures the pack just bound and not the
        // one the recycled view held before.
        packView.setOnClickListener(v -> open(v.getContext(), pack));
    }

    public static void open(Context context, Pack pack) {
        // paidState.value must hold a PurchaseType; a null value makes the enum switch throw
        // NullPointerException.
        switch ((PurchaseType) pack.paidState.value) {
            case AD:
                context.startActivity(new Intent(context, AdPack.class).putExtra("pack", pack.name));
                return;
            case PAID:
                context.startActivity(new Intent(context, PaidPack.class).putExtra("pack", pack.name));
                return;
            // Any other purchase type opens the pack in place, which needs the context to be a
            // BaseActivity or the cast fails.
            default:
                ((BaseActivity) context).openPack(pack, "menu", "none", false);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.view = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only the remembered list is cleared, so a detach from some other RecyclerView leaves
        // view pointing at the current one.
        if (this.view == recyclerView) this.view = null;
    }
}
