/*
 * Wraps one MessagingPayload in a holder whose public message field is assigned once by the
 * constructor.
 */
package app.messaging;

import androidx.appcompat.widget.z0;

public final class MessageEnvelope {
    public static final int DEFAULT_INT;

    public final MessagingPayload message;

    static {
        DEFAULT_INT = 0;
        new z0(14);
    }

    public MessageEnvelope(MessagingPayload messagingPayload) {
        this.message = messagingPayload;
    }
}
