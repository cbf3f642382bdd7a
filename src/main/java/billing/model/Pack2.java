package billing.model;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import holder.MenuHolder;

/**
 * A pack is identified by name alone. equals and hashCode ignore label, sort order and purchase
 * state.
 */
public abstract class Pack2 {
   public Date date;
   public final MenuHolder paidState;
   public final String name;
   public final String label;
   public final int sortOrder;
   public final PackFolderCache folder;
   public final PackFolderCache file;
   public final PackFolderCache image;
   public final PackFolderCache preview;
   public final MenuHolder lock;
   public static final PackFiles Companion = new PackFiles();
   /**
    * File names inside each pack directory. PackFileResolver kinds 0 to 3 pick them in this order.
    */
   public static final String BASE = "pack.mp3.base";
   public static final String IMAGE = "image.png";
   public static final String PREVIEW = "preview.mp3";
   public static final String SAVE = "project.save";

   static {
      new PackFileResolver(3);
   }

   /**
    * Static resolvers shared by every pack. PackFolderCache reads them on first access.
    */
   public static final PackFileResolver baseResolver = new PackFileResolver(0);
   public static final PackFileResolver imageResolver = new PackFileResolver(1);
   public static final PackFileResolver previewResolver = new PackFileResolver(2);
   public static HandlerThread imageThread;
   public static Handler imageHandler;

   public Pack2(String name, String label, int sortOrder, PurchaseType paidType) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(paidType, "paidType");
      MenuHolder paidHolder = new MenuHolder(paidType);
      this.name = name;
      this.label = label;
      this.sortOrder = sortOrder;
      this.paidState = paidHolder;
      // Cache kinds are 1 for the folder, 0 for base audio and 2 for the image. Kind 3 falls to
      // the default branch, which gives the preview.
      PackFolderCache folderCache = new PackFolderCache(this, 1);
      this.folder = folderCache;
      PackFolderCache baseCache = new PackFolderCache(this, 0);
      this.file = baseCache;
      PackFolderCache imageCache = new PackFolderCache(this, 2);
      this.image = imageCache;
      PackFolderCache previewCache = new PackFolderCache(this, 3);
      this.preview = previewCache;
      // The lock holder starts out holding null.
      MenuHolder lockHolder = new MenuHolder((Object)null);
      this.lock = lockHolder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Pack2) {
         String otherName = ((Pack2)other).name;
         if (Intrinsics.areEqual(this.name, otherName)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
