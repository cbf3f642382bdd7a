/*
 * Abstract base for an ad backend: a subclass is set up once through initialize and then shows ads
 * by type for an activity.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public abstract class AdManager {
   public boolean enabled;

   public AdManager(boolean enabled) {
      this.enabled = enabled;
   }

   public AdManager() {
   }

   public abstract void initialize(app.media.TrackedActivity context, AllDoneCallback listener);

   public abstract void show(AdType type, Activity activity, Function1 listener);
}
