/*
 * Lists message events, each bound to a fixed integer from 0 to 2 that getNumber returns.
 */
package app.messaging;

import h5.c_2;

public enum MessageEvent implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    private final int number_;

    /**
     * The number is stored explicitly, so reordering the constants would not change what getNumber
     * returns.
     */
    MessageEvent(int number) {
        this.number_ = number;
    }

    @Override // h5.c_2
    public int getNumber() {
        return this.number_;
    }
}
