/*
 * Maps a pack name to one file inside that pack's directory, with the file picked by the kind
 * fixed at construction. resolveFile gets the directory from PackFiles.getPackDir, which creates
 * it if missing, and then appends one of the Pack file-name constants. resolveFileFromObject casts
 * an untyped target to Context and forwards to resolveFile, so a non-Context target throws
 * ClassCastException.
 */
package billing.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.calnebex.beatloop.ext.Pack;

public final class PackFileResolver {
   // 0: base audio, 1: image, 2: preview, otherwise: save file
   public final int kind;

   /**
    * Every branch null-checks both arguments before touching the filesystem. Any kind other than
    * 0, 1 or 2 falls to the save file, so kind 7 yields packDir/Pack.SAVE.
    */
   public final File resolveFile(Context context, String packName) {
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(context, "v");
            Intrinsics.checkNotNullParameter(packName, "l");
            File packDir = PackFiles.getPackDir(context, packName);
            return new File(packDir, Pack.BASE);
         }
         case 1: {
            Intrinsics.checkNotNullParameter(context, "v");
            Intrinsics.checkNotNullParameter(packName, "l");
            File packDir = PackFiles.getPackDir(context, packName);
            return new File(packDir, Pack.IMAGE);
         }
         case 2: {
            Intrinsics.checkNotNullParameter(context, "v");
            Intrinsics.checkNotNullParameter(packName, "l");
            File packDir = PackFiles.getPackDir(context, packName);
            return new File(packDir, Pack.PREVIEW);
         }
         default: {
            Intrinsics.checkNotNullParameter(context, "v");
            Intrinsics.checkNotNullParameter(packName, "l");
            File packDir = PackFiles.getPackDir(context, packName);
            return new File(packDir, Pack.SAVE);
         }
      }
   }

   /**
    * A null target passes the cast unchanged and is then rejected by resolveFile's null check.
    */
   public final File resolveFileFromObject(Object target, String packName) {
      switch (this.kind) {
         case 0:
            return this.resolveFile((Context)target, packName);
         case 1:
            return this.resolveFile((Context)target, packName);
         case 2:
            return this.resolveFile((Context)target, packName);
         default:
            return this.resolveFile((Context)target, packName);
      }
   }

   /**
    * The kind is not range-checked here; out-of-range values simply select the default branch.
    */
   public PackFileResolver(int kind) {
      this.kind = kind;
   }
}
