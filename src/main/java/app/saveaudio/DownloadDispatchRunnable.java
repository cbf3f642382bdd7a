/*
 * Case 0 ends a pack download: on success it moves the downloaded file into place and opens the
 * loading screen, otherwise it reports failure, and either way the download screen finishes. Case
 * 1 enables or greys out the main screen's menu icon depending on flag.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.widget.Toast;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.data.Audio;

import java.io.File;

import com.calnebex.beatloop.ext.Pack;

/**
 * Runs one of two jobs chosen by which. The target's type must match the case, or the cast throws
 * ClassCastException.
 */
public final class DownloadDispatchRunnable implements Runnable {
   public final int which;
   public final Object target;
   public final boolean flag;

   @Override
   public final void run() {
      int which = this.which;
      boolean flag = this.flag;
      Object target = this.target;
      switch (which) {
         case 0:
            {
               DownloadPack pack = (DownloadPack)target;
               Intrinsics.checkNotNullParameter(pack, "this$0");
               // The download is expected in the cache directory under Pack.BASE; case 0 moves it
               // from there.
               File file = new File(pack.getCacheDir(), Pack.BASE);
               // flag true means the download succeeded; a false flag or a failed rename both fall
               // through to the failure path below.
               if (flag) {
                  Pack packInfo = pack.pack;
                  // Throws if the pack property was never set.
                  if (packInfo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pack");
                     throw null;
                  }
                  // The loading screen opens only if the file was moved to the pack's own
                  // location.
                  if (file.renameTo(packInfo.file.getFile(pack))) {
                     Intent intent = new Intent(pack, LoadingActivity.class)
                        .putExtra("isTutorial", pack.isTutorial);
                     Pack packInfo2 = pack.pack;
                     if (packInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pack");
                        throw null;
                     }

                     pack.startActivity(intent.putExtra("pack", packInfo2.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                     pack.finish();
                     return;
                  }
               }

               // A cancelled download finishes silently; any other failure shows the cant_download
               // message first.
               if (!pack.cancelled) {
                  Toast.makeText(pack, pack.getText(R.string.cant_download), Toast.LENGTH_LONG).show();
               }
               pack.finish();
               return;
            }
         case 1:
            {
               MainActivity activity = (MainActivity)target;
               boolean exitRequested = MainActivity.exitRequested;
               activity.getMainMap().postInvalidate();
               // flag true disables the icon and tints it with the Disable color; flag false
               // re-enables it and clears the tint.
               activity.getMenuIcon().setClickable(!flag);
               if (flag) {
                  activity.getMenuIcon().setColorFilter(activity.getResources().getColor(R.color.Disable));
                  // While disabled, the playable button is also unchecked when Audio reports
                  // clear.
                  if (Audio.isClear()) {
                     activity.getPlayableButton().setChecked(false);
                  }
               } else {
                  activity.getMenuIcon().setColorFilter(null);
               }
               return;
            }
      }
   }

   public DownloadDispatchRunnable(Object target, boolean flag, int which) {
      this.which = which;
      this.target = target;
      this.flag = flag;
   }
}
