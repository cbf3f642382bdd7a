package com.calnebex.beatloop.ext;

import android.content.Context;

import java.io.File;

import app.download.Downloader;
import app.ui.base.PackLoadTask;
import app.ui.base.PackPurchaseFactory;
import billing.model.Pack2;
import billing.model.PackFiles;
import billing.model.PurchaseType;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A pack of the catalogue: its files (Pack2), its billing objects, made on first use, and its cover
 * image, which lands in lock once loaded.
 */
public final class Pack extends Pack2 {
    // the pack's own in-app purchase
    public final Lazy purchase;
    // the pack's purchase or the premium subscription
    public final Lazy billingProduct;
    public boolean imageLoaded;

    public Pack(String name, String label, int sortOrder, PurchaseType paidType) {
        super(name, label, sortOrder, paidType);
        purchase = LazyKt.lazy(new PackPurchaseFactory(this, name, 1));
        billingProduct = LazyKt.lazy(new PackPurchaseFactory(this, name, 0));
    }

    /**
     * Decodes the cover image on the image thread, fetching it from the pack server first when it
     * is not on disk.
     */
    public final void loadImage(Context context) {
        PackFiles.getImageHandler().post(new PackLoadTask(this, context.getApplicationContext(), 1));
    }

    public final void download(String name, File file, Downloader downloader) {
        Context context = downloader.context;
        downloader.download(name + "/" + IMAGE, file, () -> {
            if (file.exists()) loadImage(context);
        });
    }
}
