/*
 * Dialog button handler for the splash screen that marks the first run as done, stores that
 * setting through the activity, and then runs the supplied action, whichever button was pressed.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.activity.TaskRunnable;

import com.calnebex.beatloop.activities.SplashActivity;

import app.premium.SettingsStore;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
   public final SplashActivity activity;
   public final Runnable action;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SplashActivity splash = this.activity;
      Intrinsics.checkNotNullParameter(splash, "this$0");
      Runnable action = this.action;
      Intrinsics.checkNotNullParameter(action, "$action");
      // Saving before action.run() means the cleared flag is already stored if the action throws.
      SettingsStore.firstRun = false;
      SettingsStore.saveSettings(splash);
      action.run();
   }

   public ActionDialogClickListener(SplashActivity activity, TaskRunnable action) {
      this.activity = activity;
      this.action = action;
   }
}
