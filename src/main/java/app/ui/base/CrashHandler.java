/*
 * Handles an uncaught exception by starting SplashActivity in a fresh, cleared task with a crash
 * flag, finishing the current tracked activity, and exiting the process with status 2. If no
 * activity is recorded or the restart throws, the error is printed and the exit still happens.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;

import com.calnebex.beatloop.activities.SplashActivity;

import app.media.TrackedActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Activity curActivity = TrackedActivity.currentActivity;

            curActivity.startActivity(new Intent(curActivity, SplashActivity.class)
                    .putExtra("crash", true)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            );

            curActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.exit(2);
    }
}
