/*
 * Passes target and flag to one of two static calls chosen by which. The value 2 casts target to
 * ac.a_2, and every other value casts it to ViewGroup, so the target's type must match which.
 */
package app.saveaudio;

import android.view.ViewGroup;

import com.yandex.mobile.ads.impl.ac;
import com.yandex.mobile.ads.impl.sg1;

/**
 * The library cases of the shrinker-merged DownloadDispatchRunnable (Yandex Mobile Ads internals).
 * Out of the build (README): kept here unchanged so that DownloadDispatchRunnable holds only the app's members.
 */
final class DownloadDispatchRunnableForeign {
   // moved out of DownloadDispatchRunnable.run()
   void run() {
      switch (which) {
         case 2:
            ac.a_2.f((ac.a_2)target, flag);
            return;
         default:
            sg1.c((ViewGroup)target, flag);
            return;
      }
   }
}
