/*
 * Keeps listeners in a CopyOnWriteArrayList, so dispatch walks a snapshot: changes made during a
 * dispatch apply from the next one, and add or remove need no lock. A listener added twice runs
 * twice, and remove takes out one copy.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;

import app.media.ReadyListener;

/**
 * Listeners of a MenuHolder; a listener may remove itself while the list is being dispatched.
 */
public final class ListenerList {
    private final CopyOnWriteArrayList<ReadyListener> listeners = new CopyOnWriteArrayList<>();

    public final void add(ReadyListener listener) {
        listeners.add(listener);
    }

    public final void remove(ReadyListener listener) {
        listeners.remove(listener);
    }

    public final void dispatch(Object value) {
        for (ReadyListener listener : listeners) {
            listener.onReady(value);
        }
    }
}
