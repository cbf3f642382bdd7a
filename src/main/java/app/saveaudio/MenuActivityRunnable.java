/*
 * Refreshes the menu screen's adapters: code 0 can run on any thread and reposts itself as code 1
 * to the UI thread, where code 1 does the refresh.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import com.calnebex.beatloop.activities.MenuActivity;

import app.ui.MenuScreen;

public final class MenuActivityRunnable implements Runnable {
   public final int which;
   public final MenuActivity activity;

   @Override
   public final void run() {
      int which = this.which;
      MenuActivity menuActivity = this.activity;
      switch (which) {
         case 0:
            {
               Intrinsics.checkNotNullParameter(menuActivity, "this$0");
               menuActivity.runOnUiThread(new MenuActivityRunnable(menuActivity, 1));
               break;
            }
         default:
            {
               Intrinsics.checkNotNullParameter(menuActivity, "this$0");
               // The pager adapter must be a MenuScreen, or the cast throws.
               MenuScreen menuScreen = (MenuScreen)menuActivity.getPagerAdapter();
               menuScreen.refreshAdapters();
            }
      }
   }

   public MenuActivityRunnable(MenuActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }
}
