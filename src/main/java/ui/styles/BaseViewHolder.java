/*
 * Plain RecyclerView holder; StyleAdapter's header row and StyleViewHolder build on it.
 */
package ui.styles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
