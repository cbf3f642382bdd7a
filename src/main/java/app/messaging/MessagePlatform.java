/*
 * Lists client platforms, each bound to a fixed integer from 0 to 3 that getNumber returns.
 */
package app.messaging;

import h5.c_2;

public enum MessagePlatform implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    private final int number_;

    /**
     * The number is stored rather than taken from ordinal(), so inserting a constant cannot
     * renumber the others.
     */
    MessagePlatform(int number) {
        this.number_ = number;
    }

    @Override // h5.c_2
    public int getNumber() {
        return this.number_;
    }
}
