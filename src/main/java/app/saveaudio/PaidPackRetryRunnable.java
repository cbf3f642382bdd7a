/*
 * Two steps for the paid pack screen around a counter: any code other than 0 adds one to
 * loadCounter, and code 0 checks it, unlocking the pack once the count exceeds 1 and otherwise
 * hiding the loading view with a connection error.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.PaidPack;


public final class PaidPackRetryRunnable implements Runnable {
   public final int which;
   public final PaidPack pack;

   @Override
   public final void run() {
      int which = this.which;
      PaidPack pack = this.pack;
      switch (which) {
         case 0:
            {
               int defaultValue = PaidPack.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(pack, "this$0");
               int count = pack.loadCounter;
               // For example, two increments before the check give 2 and unlock; one gives 1 and
               // shows the error.
               if (count > 1) {
                  pack.unlockPack();
               } else {
                  pack.hideLoading();
                  Toast.makeText(pack, pack.getText(R.string.error_internet_connection), 0).show();
               }
               break;
            }
         default:
            {
               int defaultValue = PaidPack.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(pack, "this$0");
               int count = pack.loadCounter;
               pack.loadCounter = count + 1;
            }
      }
   }

   public PaidPackRetryRunnable(PaidPack pack, int which) {
      this.which = which;
      this.pack = pack;
   }
}
