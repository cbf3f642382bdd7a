/*
 * Lazily resolves one file belonging to a pack and keeps it in the inherited cached field so later
 * calls reuse it. The kind fixed at construction decides the source. It is either the file from
 * Pack's base, image or preview resolver, or the pack folder itself from PackFiles.getPackDir.
 * getFileFromObject casts an untyped target to Context and forwards to getFile, which depends on
 * cached starting out null.
 */
package billing.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.calnebex.beatloop.ext.Pack;

public final class PackFolderCache extends CachedHolder {
   public final Pack pack;
   // 0: base audio file, 1: pack folder, 2: image, otherwise: preview
   public final int kind;

   /**
    * Once cached is set, later calls ignore their context and return the same File. The path
    * therefore always reflects the first context passed in.
    */
   public final File getFile(Context context) {
      int currentKind = this.kind;
      Pack owner = this.pack;
      switch (currentKind) {
         case 0:
            Intrinsics.checkNotNullParameter(context, "v");
            // The resolver is asked only while cached is still null, which is only before the
            // first successful call.
            if (super.cached == null) {
               File baseFile = Pack.baseResolver.resolveFileFromObject(context, owner.name);
               super.cached = baseFile;
            }

            Object cachedBase = super.cached;
            Intrinsics.checkNotNull(cachedBase);
            return (File)cachedBase;
         case 1:
            Intrinsics.checkNotNullParameter(context, "v");
            if (super.cached == null) {
               String packName = owner.name;
               File packDir = PackFiles.getPackDir(context, packName);
               super.cached = packDir;
            }

            Object cachedDir = super.cached;
            Intrinsics.checkNotNull(cachedDir);
            // Unlike the other kinds, the folder's existence is rechecked on every call. A
            // directory deleted after caching is therefore created again before it is returned.
            if (!((File)cachedDir).exists()) {
               Object dirToCreate = super.cached;
               Intrinsics.checkNotNull(dirToCreate);
               ((File)dirToCreate).mkdir();
            }

            Object folder = super.cached;
            Intrinsics.checkNotNull(folder);
            return (File)folder;
         case 2:
            Intrinsics.checkNotNullParameter(context, "v");
            if (super.cached == null) {
               File imageFile = Pack.imageResolver.resolveFileFromObject(context, owner.name);
               super.cached = imageFile;
            }

            Object cachedImage = super.cached;
            Intrinsics.checkNotNull(cachedImage);
            return (File)cachedImage;
         // Any kind other than 0, 1 or 2 resolves the preview file through Pack.previewResolver.
         default:
            Intrinsics.checkNotNullParameter(context, "v");
            if (super.cached == null) {
               File previewFile = Pack.previewResolver.resolveFileFromObject(context, owner.name);
               super.cached = previewFile;
            }

            Object cachedPreview = super.cached;
            Intrinsics.checkNotNull(cachedPreview);
            return (File)cachedPreview;
      }
   }

   public final File getFileFromObject(Object target) {
      switch (this.kind) {
         case 0:
            return this.getFile((Context)target);
         case 1:
            return this.getFile((Context)target);
         case 2:
            return this.getFile((Context)target);
         default:
            return this.getFile((Context)target);
      }
   }

   /**
    * cached is left null here, so the first getFile call does the resolving.
    */
   public PackFolderCache(Pack pack, int kind) {
      this.kind = kind;
      this.pack = pack;
   }
}
