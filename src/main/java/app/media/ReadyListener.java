package app.media;

/**
 * A callback that receives one value: a ListenerList's dispatched value, a slider's level, the
 * selected tab, or the player that is ready or done.
 */
public interface ReadyListener<T> {
    void onReady(T obj);
}
