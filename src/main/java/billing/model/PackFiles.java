package billing.model;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.calnebex.beatloop.ext.Pack;

public final class PackFiles {

   /**
    * Uses mkdir, not mkdirs, and ignores its result, so the returned directory may not exist if
    * creation fails.
    */
   public static File getPackDir(Context context, String packName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(packName, "packName");
      File packDir = new File(context.getFilesDir(), packName);
      if (!packDir.exists()) {
         packDir.mkdir();
      }

      return packDir;
   }

   /**
    * Lazily starts one ImageLoader thread and keeps it and its handler in Pack statics for later
    * calls to reuse. getLooper waits until the started thread has its looper.
    */
   public static Handler getImageHandler() {
      if (Pack.imageHandler == null) {
         if (Pack.imageThread == null) {
            HandlerThread newThread = new HandlerThread("ImageLoader");
            Pack.imageThread = newThread;
            newThread.start();
         }

         HandlerThread thread = Pack.imageThread;
         Intrinsics.checkNotNull(thread);
         Looper looper = thread.getLooper();
         Handler handler = new Handler(looper);
         Pack.imageHandler = handler;
      }

      Handler result = Pack.imageHandler;
      Intrinsics.checkNotNull(result);
      return result;
   }
}
