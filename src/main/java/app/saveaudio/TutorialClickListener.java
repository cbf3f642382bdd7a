/*
 * Click handlers for the tutorial start screen: code 0 starts the tutorial with the "Watch" pack,
 * and any other code skips the tutorial, saving that choice and opening the menu.
 */
package app.saveaudio;

import android.content.Intent;
import android.view.View;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.StartTutorialActivity;

import app.premium.SettingsStore;
import com.calnebex.beatloop.ext.Pack;

public final class TutorialClickListener implements View.OnClickListener {
   public final int which;
   public final StartTutorialActivity activity;

   @Override
   public final void onClick(View view) {
      int which = this.which;
      StartTutorialActivity activity = this.activity;
      switch (which) {
         case 0:
            Class<?> targetActivity;
            // open the tutorial pack directly if it is already downloaded
            Pack pack = BeatLoop.packRegistry.getPack("Watch");
            // getPack must return a pack for "Watch", or this check throws.
            if (pack.file.getFile(activity).exists()) {
               targetActivity = LoadingActivity.class;
            } else {
               targetActivity = DownloadPack.class;
            }
            // Either target screen receives the pack name and isTutorial true, so loading and
            // download both know this is the tutorial run.
            Intent intent = new Intent(activity, targetActivity)
               .putExtra("pack", "Watch")
               .putExtra("isTutorial", true)
               .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            break;
         default:
            // tutorialRun is cleared and saved before leaving, and this screen finishes so it is
            // removed from the back stack.
            SettingsStore.tutorialRun = false;
            SettingsStore.saveSettings(activity);
            activity.startActivity(new Intent(view.getContext(), MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
      }
   }

   public TutorialClickListener(StartTutorialActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }
}
