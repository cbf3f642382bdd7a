/*
 * Lists message kinds, each bound to a fixed integer from 0 to 3 that getNumber returns.
 */
package app.messaging;

import h5.c_2;

public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number_;

    /**
     * getNumber returns this stored value, for example 3 for DISPLAY_NOTIFICATION, whatever the
     * declaration order.
     */
    MessageType(int number) {
        this.number_ = number;
    }

    @Override // h5.c_2
    public int getNumber() {
        return this.number_;
    }
}
