/*
 * Marker subtype of ApiListener that adds no methods.
 */
package gms.api.internal;

import listener.ApiListener;

public interface ResultCallbacks extends ApiListener {
}
