/*
 * setValue stores before dispatching, so listeners that read value see the new one; it notifies
 * even when the value is unchanged.
 */
package holder;

import events.ListenerList;

/**
 * An observable value: setValue stores the value and hands it to every listener.
 */
public final class MenuHolder {
    /**
     * Writing this field directly skips the listeners.
     */
    public Object value;
    public final ListenerList listeners = new ListenerList();

    public MenuHolder(Object value) {
        this.value = value;
    }

    public final void setValue(Object value) {
        this.value = value;
        listeners.dispatch(value);
    }
}
