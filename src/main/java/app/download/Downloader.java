/*
 * Downloads one file from the configured base URL on a background thread. The body is streamed
 * into a uniquely named .part file in the target's directory. The file is renamed onto target only
 * after a 200 response that has a body. onDone runs on that background thread whatever the
 * outcome, so callers must check whether target exists, and switch to the main thread before
 * touching views.
 */
package app.download;

import android.content.Context;

import com.calnebex.beatloop.BeatLoop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import config.ApiConfig;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches files of the pack server (pack images) into the app's storage.
 */
public final class Downloader {
    public final Context context;

    public Downloader(Context context) {
        // The application context is kept so the downloader holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Fetches the base URL plus path into target on a thread of its own, then runs onDone. The file
     * is written beside target first, so a failed download leaves no target behind.
     */
    public final void download(String path, File target, Runnable onDone) {
        new Thread(() -> {
            File part = null;
            try {
                // a name of its own, as two fetches of one file may run at once
                part = File.createTempFile(target.getName(), ".part", target.getParentFile());
                ApiConfig config = BeatLoop.apiConfig;
                Request request = new Request.Builder().url(config.network.baseUrl + path).build();
                try (Response response = config.network.client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.code() == 200 && body != null) {
                        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                            // The body is copied in chunks of 64 KiB, so the whole file is never
                            // held in memory.
                            byte[] buffer = new byte[65536];
                            int read;
                            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                        }
                        part.renameTo(target);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // After a successful rename part no longer exists, so this delete only removes
                // leftovers of a failed or non-200 fetch.
                if (part != null) part.delete();
            }
            // This still runs after an IOException, because the catch above swallows it.
            onDone.run();
        }, "Downloader").start();
    }
}
