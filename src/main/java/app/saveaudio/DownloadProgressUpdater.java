/*
 * Shows download progress on the download screen as a "downloaded / total Mb" label and a progress
 * bar position, from byte counts captured at construction.
 */
package app.saveaudio;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnebex.beatloop.activities.DownloadPack;

import java.util.Arrays;
import java.util.Locale;


public final class DownloadProgressUpdater implements Runnable {
   public final DownloadPack pack;
   public final long downloadedBytes;
   public final long totalBytes;

   @Override
   public final void run() {
      DownloadPack pack = this.pack;
      Intrinsics.checkNotNullParameter(pack, "this$0");
      TextView textView = pack.sizeText;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sizeText");
         throw null;
      }

      Locale locale = Locale.ENGLISH;
      Object[] args = new Object[2];
      long downloadedBytes = this.downloadedBytes;
      // megabytes, cut down to one decimal place
      args[0] = (int)(downloadedBytes / 104857.6F) / 10.0F;
      float totalValue = totalBytes;
      args[1] = (int)(totalValue / 104857.6F) / 10.0F;
      String format = String.format(locale, "%.1f / %.1fMb", Arrays.copyOf(args, 2));
      Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
      textView.setText(format);
      ProgressBar progressBar = pack.progressBar;
      if (progressBar != null) {
         // The long product is divided as float; e.g. 2,500,000 of 10,000,000 bytes with max 100
         // gives 25. If totalBytes is 0 the quotient is infinite or NaN, and the cast gives
         // Integer.MAX_VALUE or 0.
         progressBar.setProgress((int)(downloadedBytes * progressBar.getMax() / totalValue));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("progressBar");
         throw null;
      }
   }

   public DownloadProgressUpdater(DownloadPack pack, long downloadedBytes, long totalBytes) {
      this.pack = pack;
      this.downloadedBytes = downloadedBytes;
      this.totalBytes = totalBytes;
   }
}
