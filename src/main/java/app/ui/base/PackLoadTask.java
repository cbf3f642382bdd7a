/*
 * Runnable that fetches or loads a pack's cover image. Mode 0 always downloads the image file
 * again. Any other mode handles a pack only once: it decodes the cached file into pack.coverImage
 * when the file exists and downloads it otherwise.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.ext.Pack;

import java.io.File;

import app.download.Downloader;

public final class PackLoadTask implements Runnable {

    public final int mode;
    public final Pack pack;
    public final Context context;

    public PackLoadTask(Pack pack, Context context, int mode) {
        this.mode = mode;
        this.pack = pack;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Always fetch the file again
                File file = this.pack.image.getFile(this.context);
                Downloader downloader = BeatLoop.downloader;
                // Unlike the default branch, this neither checks nor sets the pack's imageLoaded
                // flag.
                this.pack.download(this.pack.name, file, downloader);
                return;
            }
            default: {
                File file = this.pack.image.getFile(this.context);

                Pack pack = this.pack;
                String name = pack.name;
                Downloader downloader = BeatLoop.downloader;

                if (pack.imageLoaded) {
                    return;
                }

                if (file.exists()) {
                    // The flag is set before decoding, so a later run returns early even if
                    // decodeFile gave null.
                    pack.imageLoaded = true;
                    Bitmap bitmap;

                    String path = file.getAbsolutePath();

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // RGB_565 stores two bytes per pixel instead of four and drops alpha, halving
                    // the bitmap's memory.
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeFile(path, opts);

                    pack.coverImage.setValue(bitmap);
                } else {
                    pack.download(name, file, downloader);
                }
                return;
            }
        }
    }
}
