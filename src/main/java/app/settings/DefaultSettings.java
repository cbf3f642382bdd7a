/*
 * An ApiHolder whose equals returns true for the same object, false for any other type, and
 * otherwise the conjunction of five l0_2.f calls on null pairs. Its hashCode hashes a fixed
 * nine-element array, so every instance has the same hash. INSTANCE2 is a shared instance.
 */
package app.settings;

import com.google.android.play.core.assetpacks.l0_2;

import gms.api.internal.ApiHolder;

import java.util.Arrays;

public final class DefaultSettings implements ApiHolder {

    public static final DefaultSettings INSTANCE2 = new DefaultSettings();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof DefaultSettings)) {
            return false;
        }

        return l0_2.f(null, null)
                && l0_2.f(null, null)
                && l0_2.f(null, null)
                && l0_2.f(null, null)
                && l0_2.f(null, null);

    }

    @Override
    public final int hashCode() {
        Object[] elements = new Object[]{
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null
        };

        return Arrays.hashCode(elements);
    }
}
