/*
 * Zero-argument function that returns a piece of the menu screen by which code: the bottom
 * navigation, a new MenuScreen for the activity, the pager, or the tutorial frame under
 * main_content.
 */
package app.saveaudio;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.components.BottomNavigation;
import com.calnebex.beatloop.components.TutorialFrameLayout;
import com.calnebex.beatloop.components.ViewPager;

import app.ui.MenuScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuViewInitializer extends Lambda implements Function0 {
   public final int which;
   public final MenuActivity activity;

   @Override
   public final Object invoke() {
      int which = this.which;
      MenuActivity menuActivity = this.activity;
      switch (which) {
         case 0:
            return (BottomNavigation)menuActivity.findViewById(R.id.menu_bottom_navigation);
         case 1:
            // Each call builds a new MenuScreen rather than returning an existing one.
            return new MenuScreen(menuActivity);
         case 2:
            return (ViewPager)menuActivity.findViewById(R.id.menu_fragment_adapter);
         default:
            return (TutorialFrameLayout)menuActivity.findViewById(R.id.main_content);
      }
   }

   public MenuViewInitializer(MenuActivity activity, int which) {
      // Arity 0 matches the Function0 contract.
      super(0);
      this.which = which;
      this.activity = activity;
   }
}
