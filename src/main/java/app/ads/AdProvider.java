/*
 * Base for a single ad format. It holds the ad unit id and the listener that reports a show
 * result, and declares loading and a loaded check.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public abstract class AdProvider {
   public Function1 listener;
   public final String adUnitId;

   public AdProvider(String adUnitId, String ignoredAdUnitId) {
      this.adUnitId = adUnitId;
   }

   public abstract boolean isLoaded();

   public abstract void load(Activity activity, Function1 listener);

   /**
    * Wraps the listener so that the first result reaching it clears this field before forwarding.
    * A stale listener is therefore not called again.
    */
   public final void setListener(Function1 listener) {
      if (listener != null) {
         listener = new DispatchLambda(0, this, listener);
      } else {
         listener = null;
      }

      this.listener = listener;
   }
}
