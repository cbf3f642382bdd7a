/*
 * Loads an image for a view, either on the caller's thread or on the executor, and shows a plain
 * color when there is no URL. Each new load for a view first cancels that view's previous load.
 */
package app.ui4;

import android.graphics.drawable.ColorDrawable;

import com.calnebex.beatloop.R;

import ha.l_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ImageLoader {
    public final e7.g_2 stubProvider;
    public final ExecutorService executor;

    public ImageLoader(e7.g_2 imageStubProvider, ExecutorService executorService) {
        y9.l_2.k(imageStubProvider, "imageStubProvider");
        y9.l_2.k(executorService, "executorService");
        this.stubProvider = imageStubProvider;
        this.executor = executorService;
    }

    public final void loadImage(d8.y_2 imageView, f8.d_2 errorCollector, String imageUrl, int defaultColor, boolean batchable,
                          l_2 onStart, l_2 loadingCallback) {
        y9.l_2.k(imageView, "imageView");
        y9.l_2.k(errorCollector, "errorCollector");
        Object loadTask = null;

        if (imageUrl != null) {
            ImageLoadCallback loadCallback = new ImageLoadCallback(errorCollector, onStart, this, defaultColor, loadingCallback);
            // imageView must be a j8.y_2; any other type throws ClassCastException here.
            j8.y_2 concreteImageView = (j8.y_2) imageView;
            Future<?> tag = concreteImageView.getLoadingTask();
            if (tag != null) {
                // Stops the view's earlier load before the new one starts, interrupting it if it
                // is running.
                tag.cancel(true);
            }
            r6.q_2 runnable = new r6.q_2(3, concreteImageView, loadCallback);
            Runnable loadRunnable = new androidx.lifecycle.f0_2(imageUrl, batchable, runnable);
            // A batchable load runs synchronously here, so no Future exists and no tag is stored.
            // Other loads go to the executor, and their Future is kept in the view's tag.
            if (batchable) {
                loadRunnable.run();
            } else {
                loadTask = executor.submit(loadRunnable);
            }

            if (loadTask != null) {
                concreteImageView.setTag(R.id.bitmap_load_references_tag, loadTask);
            }
            // Any non-null value marks the URL as handled, so the color fallback below is skipped
            // even after a synchronous load.
            loadTask = y9.u_2.a;
        }

        // Without a URL only the stub color is shown
        if (loadTask == null) {
            onStart.invoke(new ColorDrawable(defaultColor));
        }
    }
}
