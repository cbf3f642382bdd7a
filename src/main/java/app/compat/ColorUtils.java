package app.compat;

import android.content.Context;

/**
 * A colour resource as an ARGB int, in the context's theme.
 */
public final class ColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
