/*
 * Picks a typeface provider by font family, then lets h3.g_2.S build the Typeface from the weight
 * and that provider.
 */
package app.ui4;

import android.graphics.Typeface;

import app.json.parse.j5_2;
import app.json.parse.l5_2;

public final class TypefaceResolver {
    public final n7.b_2 regularTypefaceProvider;
    public final n7.b_2 displayTypefaceProvider;

    public TypefaceResolver(n7.b_2 regularTypefaceProvider, n7.b_2 displayTypefaceProvider) {
        y9.l_2.k(regularTypefaceProvider, "regularTypefaceProvider");
        y9.l_2.k(displayTypefaceProvider, "displayTypefaceProvider");
        this.regularTypefaceProvider = regularTypefaceProvider;
        this.displayTypefaceProvider = displayTypefaceProvider;
    }

    public final Typeface resolveTypeface(j5_2 fontFamily, l5_2 fontWeight) {
        y9.l_2.k(fontFamily, "fontFamily");
        y9.l_2.k(fontWeight, "fontWeight");

        n7.b_2 typefaceProvider;
        // Only DISPLAY selects displayTypefaceProvider; any other constant uses
        // regularTypefaceProvider. A null family would make the switch throw NullPointerException.
        switch (fontFamily) {
            case DISPLAY:
                typefaceProvider = displayTypefaceProvider;
                break;
            default:
                typefaceProvider = regularTypefaceProvider;
                break;
        }

        return h3.g_2.S(fontWeight, typefaceProvider);
    }
}
