/*
 * Base activity that records the current activity in a static field and can suppress the animation
 * of one screen change. Subclasses must call through to these lifecycle methods for
 * currentActivity and pendingTransition to be kept up to date.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The base of every activity: keeps the activity in front and the application context where the
 * app's helpers reach them.
 */
public abstract class TrackedActivity extends Activity {
    // the resumed activity, or the last one resumed
    public static TrackedActivity currentActivity;
    public static Context appContext;
    // set before a screen change that must not animate; the next pause consumes it
    public static boolean pendingTransition;

    public TrackedActivity(boolean flag) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // the first screen of a new process: views that look up the display need an activity here
        if (currentActivity == null) currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pendingTransition) {
            pendingTransition = false;
            // Passing 0 for both arguments disables the enter and exit animations of the
            // transition now in progress.
            overridePendingTransition(0, 0);
        }
    }
}
