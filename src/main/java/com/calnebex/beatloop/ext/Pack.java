/*
 * Holds one catalogue pack: its name, label and BPM, an observable purchase state in paidState and
 * an observable cover in coverImage. Four PackFolderCache objects resolve the pack's folder, base
 * audio, image and preview files. Two lazies build its billing objects through PackPurchaseFactory
 * kinds 1 and 0. loadImage posts a PackLoadTask to the shared image handler. download fetches the
 * image from the server and calls loadImage once the file exists.
 */
package com.calnebex.beatloop.ext;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.util.Date;

import app.download.Downloader;
import app.ui.base.PackLoadTask;
import app.ui.base.PackPurchaseFactory;
import billing.model.PackFileResolver;
import billing.model.PackFiles;
import billing.model.PackFolderCache;
import billing.model.PurchaseType;
import holder.MenuHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A pack of the catalogue: its files, its billing objects, made on first use, and its cover image,
 * which lands in coverImage once loaded. A pack is identified by name alone. equals and hashCode
 * ignore label, BPM and purchase state.
 */
public final class Pack {
    public Date date;
    /**
     * Holds the PurchaseType; PaidPack watches it for BOUGHT.
     */
    public final MenuHolder paidState;
    public final String name;
    public final String label;
    public final int bpm;
    public final PackFolderCache folder;
    public final PackFolderCache file;
    public final PackFolderCache image;
    public final PackFolderCache preview;
    public final MenuHolder coverImage;
    // the pack's own in-app purchase
    public final Lazy purchase;
    // the pack's purchase or the premium subscription
    public final Lazy billingProduct;
    public boolean imageLoaded;
    /**
     * File names inside each pack directory. PackFileResolver kinds 0 to 3 pick them in this order.
     */
    public static final String BASE = "pack.mp3.base";
    public static final String IMAGE = "image.png";
    public static final String PREVIEW = "preview.mp3";
    public static final String SAVE = "project.save";

    /**
     * Static resolvers shared by every pack. PackFolderCache reads them on first access.
     */
    public static final PackFileResolver baseResolver = new PackFileResolver(0);
    public static final PackFileResolver imageResolver = new PackFileResolver(1);
    public static final PackFileResolver previewResolver = new PackFileResolver(2);
    public static HandlerThread imageThread;
    public static Handler imageHandler;

    public Pack(String name, String label, int bpm, PurchaseType paidType) {
        // name and paidType throw at once when null; label is not checked and may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(paidType, "paidType");
        // paidState starts at the catalogue's purchase type for this pack.
        MenuHolder paidHolder = new MenuHolder(paidType);
        this.name = name;
        this.label = label;
        this.bpm = bpm;
        this.paidState = paidHolder;
        // Cache kinds are 1 for the folder, 0 for base audio and 2 for the image. Kind 3 falls to
        // the default branch, which gives the preview.
        this.folder = new PackFolderCache(this, 1);
        this.file = new PackFolderCache(this, 0);
        this.image = new PackFolderCache(this, 2);
        this.preview = new PackFolderCache(this, 3);
        // The cover image holder starts out holding null.
        this.coverImage = new MenuHolder(null);
        // Neither factory runs until getValue is first called on its lazy, so a pack that is never
        // bought or shown builds no billing objects.
        purchase = LazyKt.lazy(new PackPurchaseFactory(this, name, 1));
        billingProduct = LazyKt.lazy(new PackPurchaseFactory(this, name, 0));
    }

    /**
     * Decodes the cover image on the image thread, fetching it from the pack server first when it
     * is not on disk.
     */
    public final void loadImage(Context context) {
        // Only the application context goes into the queued task, so an activity passed in is not
        // held while the task waits on the image thread.
        PackFiles.getImageHandler().post(new PackLoadTask(this, context.getApplicationContext(), 1));
    }

    public final void download(String name, File file, Downloader downloader) {
        Context context = downloader.context;
        // For the name "Trap" the server path is "Trap/image.png". The callback loads the image
        // only if the file is now on disk and does nothing otherwise.
        downloader.download(name + "/" + IMAGE, file, () -> {
            if (file.exists()) loadImage(context);
        });
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (other instanceof Pack) {
            String otherName = ((Pack)other).name;
            if (Intrinsics.areEqual(this.name, otherName)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal names give equal hashes, and name is never null after the
        // constructor check.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
