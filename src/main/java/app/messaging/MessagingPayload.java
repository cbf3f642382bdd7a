/*
 * Immutable record of one messaging event: the constructor stores twelve values in public final
 * fields, covering time, identifiers, kind, platform, sender, category, priority, package, event
 * and the visible title and body. No argument is checked, so null strings or enums are kept as
 * given. The static block sets DEFAULT_INT to zero and reads the UNKNOWN constant of each of the
 * three enums.
 */
package app.messaging;

public final class MessagingPayload {
    public static final int DEFAULT_INT;

    public final String body;
    public final String category;
    public final String collapseKey;
    public final MessageEvent event;
    public final String messageId;
    public final MessageType messageType;
    public final String packageName;
    public final MessagePlatform platform;
    public final int priority;
    public final String senderId;
    public final long timestamp;
    public final String title;

    static {
        DEFAULT_INT = 0;
        // Touches the enum defaults so their classes are initialized together with this one.
        MessageType defaultType = MessageType.UNKNOWN;
        MessagePlatform defaultPlatform = MessagePlatform.UNKNOWN_OS;
        MessageEvent defaultEvent = MessageEvent.UNKNOWN_EVENT;
    }

    /**
     * The parameter order differs from the field declaration order: callers pass timestamp first
     * and body last, with priority as the only int between the strings.
     */
    public MessagingPayload(long timestamp, String messageId, String collapseKey, MessageType messageType, MessagePlatform platform, String senderId, String category, int priority, String packageName, MessageEvent event, String title, String body) {

        this.timestamp = timestamp;
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.platform = platform;
        this.senderId = senderId;
        this.category = category;
        this.priority = priority;
        this.packageName = packageName;
        this.event = event;
        this.title = title;
        this.body = body;
    }
}
