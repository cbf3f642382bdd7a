/*
 * Checked exception wrapping a Status. Its message joins two Status fields with ": ", and a null
 * second field becomes an empty string.
 */
package gms.api.internal;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.c + ": " + (status.d == null ? "" : status.d));
        this.status = status;
    }
}
