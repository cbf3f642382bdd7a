package app.media;

/**
 * Callback that the media listeners here call with the AbstractBase that triggered it.
 */
public interface ReadyListener<T> {
    void onReady(T obj);
}
