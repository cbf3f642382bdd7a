package ui.styles;

import android.view.View;

import androidx.recyclerview.widget.l1_2;

/**
 * Shared holder type for the header row and the style rows, so binding can accept both.
 */
public class BaseViewHolder extends l1_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
