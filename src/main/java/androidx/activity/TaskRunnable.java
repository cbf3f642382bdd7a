/*
 * Runs one of six app jobs chosen by taskId against target: id 6 downloads a pack's base file into
 * the cache directory and reports progress and the result to the DownloadPack activity; before
 * downloading it can delete older packs to stay within a size limit. Id 7 refreshes the premium
 * screen from the shared billing state, id 8 moves the splash screen on to the next activity, and
 * ids 9 to 11 redraw views or set a window background. Both fields are fixed by the constructor,
 * so an instance always does the same job. Id 6 blocks on the network and reaches the activity
 * only through runOnUiThread, while ids 7, 8, 10 and 11 work on views or start activities
 * directly. Id 9 posts a fresh instance of itself to the image handler after each run, so it
 * repeats every 50 ms.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.media.TrackedActivity;
import app.premium.ParticleBackground;
import app.premium.SettingsStore;
import app.push.PackRegistry;
import app.saveaudio.DownloadDispatchRunnable;
import app.saveaudio.DownloadProgressUpdater;
import app.saveaudio.PremiumClickListener;
import app.ui2.PremiumLockView;
import app.ui2.StepAnimation;

import config.ApiConfig;

import com.calnebex.beatloop.ext.Pack;
import billing.model.PackFiles;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.PremiumActivity;
import com.calnebex.beatloop.activities.SplashActivity;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose behaviour is chosen by taskId; target is cast to the type each case expects.
 * Ids 6 to 11 are handled; any other id does nothing.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Read once at the start of run() to pick a case; since it is final, an instance always
     * repeats the same job.
     */
    public final int taskId;

    /**
     * The object the chosen case works on: DownloadPack for 6, PremiumActivity for 7,
     * SplashActivity for 8, PremiumLockView for 9, StepAnimation for 10 and Window for 11.
     */
    public final Object target;

    @Override
    public final void run() {
        // Each id must be paired with a target of the matching type, or the cast throws
        // ClassCastException.
        final int id = this.taskId;
        // Passed unchanged as the third argument of every DownloadDispatchRunnable that case 6
        // posts.
        final int mode = 0;
        Object obj = this.target;
        switch (id) {
            case 6:
                // Everything up to each result dispatch runs on the thread executing run(),
                // because execute() below blocks; the activity is reached only through
                // runOnUiThread.
                DownloadPack downloadPack = (DownloadPack) obj;
                Intrinsics.checkNotNullParameter(downloadPack, "this$0");
                try {
                    // checkNotNull throws NullPointerException when BeatLoop.apiConfig has not
                    // been set yet, and that escapes both IOException catches.
                    ApiConfig apiConfig = BeatLoop.apiConfig;
                    Intrinsics.checkNotNull(apiConfig);
                    OkHttpClient okHttpClient = apiConfig.network.client;
                    Request.Builder builder = new Request.Builder();
                    // Together, no-cache, no-store and no-transform ask caches between app and
                    // server not to serve a stored copy and not to keep or alter this response.
                    CacheControl.Builder builder2 = new CacheControl.Builder();
                    builder2.noCache();
                    builder2.noStore();
                    builder2.noTransform();
                    String cacheControl = builder2.build().toString();
                    // An empty directive string sends no Cache-Control header at all rather than
                    // an empty one.
                    if (cacheControl.isEmpty()) builder.removeHeader("Cache-Control");
                    else builder.header("Cache-Control", cacheControl);
                    StringBuilder urlBuilder = new StringBuilder();
                    // baseUrl, the pack name and "/pack.base" are joined with no separator between
                    // the first two, so baseUrl has to end with its own slash.
                    StringBuilder append = urlBuilder.append(apiConfig.network.baseUrl);
                    Pack pack2 = downloadPack.pack;
                    if (pack2 == null) {
                        // Throws UninitializedPropertyAccessException when pack was never
                        // assigned; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("pack");
                        throw null;
                    }
                    builder.url(append.append(pack2.name).append("/pack.base").toString());
                    builder.method("GET", null);
                    Request request = builder.build();
                    // getClass() serves only as a null check on the client.
                    okHttpClient.getClass();
                    Call call = okHttpClient.newCall(request);
                    // Connection and protocol errors arrive as IOException and reach the outer
                    // catch, which posts a failed result.
                    Response response = call.execute();
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    // Any status other than 200 counts as failure, including other 2xx codes.
                    if (response.code() != 200) {
                        downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, false, mode));
                        return;
                    }
                    final ResponseBody responseBody = response.body();
                    // A 200 response without a body is also reported as failure.
                    if (responseBody == null) {
                        downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, false, mode));
                        return;
                    }
                    final InputStream byteStream = responseBody.byteStream();
                    // The 256 KiB buffer bounds each read, and a progress update is posted to the
                    // UI thread after every chunk.
                    final byte[] buffer = new byte[262144];
                    // The total is read before any byte is consumed and is used unchanged for
                    // every progress update.
                    final long contentLength = responseBody.contentLength();
                    downloadPack.runOnUiThread(new DownloadProgressUpdater(downloadPack, 0L, contentLength));
                    // Makes room for the new pack by deleting cached packs beyond the configured size limit.
                    if (SettingsStore.smartCleanEnable) {
                        // checkNotNull throws when TrackedActivity.appContext is unset; this path
                        // runs only while the smart-clean setting is on.
                        Context context = TrackedActivity.appContext;
                        Intrinsics.checkNotNull(context);
                        File[] listFiles = context.getFilesDir().listFiles();
                        if (listFiles != null) {
                            // Limit is smartCleanSize MiB in int bytes; e.g. 100 gives
                            // 104,857,600, and the incoming pack's length is reserved from it
                            // first. Sizes above 2047 MiB overflow int.
                            int length = 1048576 * SettingsStore.smartCleanSize;
                            int remaining = length - ((int) contentLength);
                            Iterator<File> fileArrayIterator = Arrays.asList(listFiles).iterator();
                            // Packs are kept in listing order while they fit the remaining budget.
                            // Any pack that doesn't fit is deleted, but a smaller one later in the
                            // list can still be kept.
                            while (fileArrayIterator.hasNext()) {
                                // Every entry of the files directory is treated as a folder that
                                // may hold a Pack.BASE file; entries without one, plain files
                                // included, are skipped.
                                File file = new File(fileArrayIterator.next(), Pack.BASE);
                                if (file.exists()) {
                                    // E.g. with 50 MiB left and packs of 30, 40 and 10 MiB in
                                    // listing order, the 30 is kept, the 40 deleted and the 10
                                    // kept, leaving 10 MiB. If the new pack alone exceeds the
                                    // limit, remaining starts below zero and every listed pack is
                                    // deleted.
                                    if (remaining - file.length() < 0) file.delete();
                                    else {
                                        remaining -= (int) file.length();
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // Opening without append truncates any earlier download at
                        // cacheDir/Pack.BASE, so a failed or cancelled run leaves only the partial
                        // data there.
                        final FileOutputStream fileOutputStream = new FileOutputStream(new File(downloadPack.getCacheDir(), Pack.BASE));
                        long downloaded = 0;
                        boolean cancelled;
                        try {
                            // cancelled is checked only between chunks, so a cancel request is
                            // noticed once the current read returns.
                            while (!downloadPack.cancelled) {
                                // read() fills at most the buffer and may return fewer bytes; -1
                                // marks the end of the body.
                                int read = byteStream.read(buffer);
                                if (read == -1) break;
                                fileOutputStream.write(buffer, 0, read);
                                downloaded += read;
                                // One update per chunk; e.g. a 1 MiB body read in full 256 KiB
                                // chunks gives updates at 262,144, 524,288, 786,432 and 1,048,576
                                // bytes, and shorter reads give more updates.
                                downloadPack.runOnUiThread(new DownloadProgressUpdater(downloadPack, downloaded, contentLength));
                            }
                            // Captured once after the loop, so the cancel branch and the dispatch
                            // after closing act on the same value.
                            cancelled = downloadPack.cancelled;
                            if (cancelled) {
                                // Cancelling the call stops the network exchange; the partial file
                                // is still closed below.
                                call.cancel();
                                // On cancel the failure-or-success result is posted before the
                                // stream is closed, and the later dispatch is skipped, so exactly
                                // one result is posted per download.
                                downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, downloaded == contentLength, mode));
                            }
                        } catch (Throwable th) {
                            // closeFinally closes the file and attaches any close failure to th as
                            // a suppressed exception, so the original error is the one that
                            // propagates.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            // Non-IO throwables propagate past the catch below, and then no result
                            // is posted.
                            throw th;
                        }
                        // A failure to close here is an IOException and falls into the inner
                        // catch, which posts failure.
                        CloseableKt.closeFinally(fileOutputStream, null);
                        if (!cancelled) {
                            // Success requires the byte count to equal the reported length. A
                            // length of -1, which OkHttp reports when unknown, therefore always
                            // counts as failure.
                            downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, downloaded == contentLength, mode));
                        }
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, false, mode));
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    downloadPack.runOnUiThread(new DownloadDispatchRunnable(downloadPack, false, mode));
                    return;
                }
            case 7:
                // Case 7 sets text, listeners and visibility on the activity's views directly, so
                // it has to run on the UI thread; each view is skipped while null.
                PremiumActivity premiumActivity = (PremiumActivity) obj;
                TextView textView = premiumActivity.titleView;
                if (textView != null) {
                    // ownedState.value is cast to Boolean, so it must hold a Boolean; owners get
                    // the thanks title and everyone else the premium title.
                    textView.setText(((Boolean) BeatLoop.premiumProducts.subscriptions.ownedState.value).booleanValue() ? R.string.thanks : R.string.premium_title);
                }
                CompoundButton compoundButton = premiumActivity.weekButton;
                if (compoundButton != null) {
                    // Price and period sit on two lines; e.g. price P and week string W give
                    // "P\nW".
                    compoundButton.setText(String.format("%s\n%s", BeatLoop.premiumProducts.sevenDaySubs.getPrice(), premiumActivity.getString(R.string.week)));
                }
                CompoundButton compoundButton2 = premiumActivity.yearButton;
                if (compoundButton2 != null) {
                    compoundButton2.setText(String.format("%s\n%s", BeatLoop.premiumProducts.yearSubs.getPrice(), premiumActivity.getString(R.string.year)));
                }
                if (premiumActivity.subscribeButton != null) {
                    CompoundButton compoundButton3 = premiumActivity.weekButton;
                    if (compoundButton3 != null && compoundButton3.isChecked()) {
                        // Only the checked button gets its listener or label changed; with neither
                        // checked the subscribe button keeps its current text.
                        premiumActivity.weekButton.setOnClickListener(new PremiumClickListener(premiumActivity, 4));
                    }
                    CompoundButton compoundButton4 = premiumActivity.yearButton;
                    if (compoundButton4 != null && compoundButton4.isChecked()) {
                        // The label joins three parts with single spaces; e.g. S, P and Y give "S
                        // P Y".
                        premiumActivity.subscribeButton.setText(String.format("%s %s %s", premiumActivity.getString(R.string.subscribe_year), BeatLoop.premiumProducts.yearSubs.getPrice(), premiumActivity.getString(R.string.year)));
                    }
                }
                View view = premiumActivity.offerView;
                if (view != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the offer is hidden only for
                    // premium users.
                    view.setVisibility(((Boolean) BeatLoop.premiumProducts.subscriptions.ownedState.value).booleanValue() ? 8 : 0);
                }
                return;
            case 8:
                SplashActivity splashActivity = (SplashActivity) obj;
                // The check message names the outer activity as this$0.
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Class<?> cls;
                // With the tutorial off, MenuActivity opens; the pack and isTutorial extras are
                // still attached, with isTutorial false.
                if (SettingsStore.tutorialRun) {
                    PackRegistry packRegistry = BeatLoop.packRegistry;
                    Intrinsics.checkNotNull(packRegistry);
                    // getPack("Watch") is dereferenced directly, so the registry has to hold a
                    // "Watch" entry.
                    cls = packRegistry.getPack("Watch").file.getFile(splashActivity).exists() ? LoadingActivity.class : DownloadPack.class;
                } else {
                    cls = MenuActivity.class;
                }
                // The tutorial opens the "Watch" pack, downloading it first when its file is
                // missing.
                splashActivity.startActivity(new Intent(splashActivity, cls).putExtra("pack", "Watch").putExtra("isTutorial", SettingsStore.tutorialRun).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 9:
                PremiumLockView premiumLockView = (PremiumLockView) obj;
                // postInvalidate rather than invalidate lets this run from a thread other than the
                // view's UI thread.
                premiumLockView.postInvalidate();
                // Reposts itself, so the view is redrawn every 50 ms for as long as the image
                // handler keeps running it.
                PackFiles.getImageHandler().postDelayed(new TaskRunnable(9, premiumLockView), 50L);
                return;
            case 10:
                ((StepAnimation) obj).invalidate();
                return;
            case 11:
                Window window = (Window) obj;
                PointF[] points = ParticleBackground.points;
                // The drawable wraps whatever blurBitmap holds at this moment, with the window's
                // resources; a later bitmap shows only after another run. Setting the decor view's
                // background requires the UI thread.
                window.getDecorView().setBackground(new BitmapDrawable(window.getContext().getResources(), ParticleBackground.blurBitmap));
                return;
        }
    }

    /**
     * Neither value is validated here, so a wrong pairing surfaces only when run() executes.
     */
    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }
}
