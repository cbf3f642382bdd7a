package app.ads;

import android.app.Activity;

import core.AppContext;

public abstract class AdManager {
   public boolean enabled;

   public AdManager(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Leaves enabled false.
    */
   public AdManager() {
   }

   public abstract void initialize(AppContext context, AllDoneCallback listener);

   public abstract void show(AdType type, Activity activity, ha.l_2 listener);
}
