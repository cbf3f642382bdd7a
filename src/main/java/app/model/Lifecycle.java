/*
 * Three callbacks that an implementer receives on resume, pause and destroy.
 */
package app.model;

public interface Lifecycle {
    void onResume();
    void onPause();
    void onDestroy();
}
