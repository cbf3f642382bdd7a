/*
 * Holds one mutable TextView reference, null until assigned.
 */
package billing.model;

import android.widget.TextView;

public final class TextHolder {
    public TextView textView;
}
