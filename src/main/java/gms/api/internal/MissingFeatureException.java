/*
 * Unchecked exception that records which Feature was unavailable and names it in its message.
 */
package gms.api.internal;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null feature into "null" instead of throwing.
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
