/*
 * Runs the merged runnable's task ids that belong to libraries: each case casts the shared target
 * to one type and makes a single call or small update on it. These include invalidating an options
 * menu, queueing a TaskRunner, refreshing an auth token, saving a deque of strings to
 * SharedPreferences, releasing a messaging WakeLock, clearing views, running a pending animation
 * and passing on ad callbacks. Any id without its own case goes to a(), which drives a
 * DelayedQueue until it reports nothing left, waiting on the queue's monitor between polls.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.media.AdManager;
import app.premium.ParticleBackground;
import app.premium.RewardIdentifier;
import app.premium.SettingsStore;
import app.push.PackRegistry;
import app.saveaudio.DownloadDispatchRunnable;
import app.saveaudio.DownloadProgressUpdater;
import app.saveaudio.PremiumClickListener;
import app.ui2.PremiumLockView;
import app.ui2.StepAnimation;
import app.ui4.Edge;
import app.ui4.VisibilityTracker;
import app.ui4.ViewCollector;
import config.ApiConfig;
import billing.model.Pack2;
import billing.model.PackFiles;
import collections.FileArrayIterator;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MenuActivity;
import com.calnebex.beatloop.activities.PremiumActivity;
import com.calnebex.beatloop.activities.SplashActivity;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import kotlin.io.CloseableKt;
import layout.LayoutHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import auth.AuthTokenResult;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.RealCall;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tasks.TaskWrapper;
import messaging.IntentTask;
import scheduling.TaskRunner;
import taskqueue.TaskQueue;
import animation.DelayedAnimator;
import kotlin.jvm.internal.Intrinsics;
import pool.DelayedQueue;

/**
 * The library members of the shrinker-merged TaskRunnable (queue loop, fragments, billing prefs,
 * messaging, auth, views, ad SDK). Out of the build (README): kept here unchanged so that
 * TaskRunnable holds only the app's cases 6 to 11.
 */
final class TaskRunnableForeign {

    // Keeps polling the queue, sleeping between passes, until it reports -1 (nothing left).
    private final void a() {
        DelayedQueue delayedQueue = (DelayedQueue) c;
        ThreadPoolExecutor threadPoolExecutor = DelayedQueue.executor;
        delayedQueue.getClass();
        while (true) {
            // The current System.nanoTime() is passed on every pass, so delays are measured on the
            // monotonic clock and are unaffected by wall-clock changes.
            long pollDelay = delayedQueue.pollDelay(System.nanoTime());
            if (pollDelay == -1) {
                return;
            }
            // A zero delay polls again at once without waiting.
            if (pollDelay > 0) {
                // Splits the nanosecond delay for Object.wait(long, int), whose nanos must stay
                // within 0..999999; e.g. 2,500,000 ns gives 2 ms plus 500,000 ns.
                long waitMillis = pollDelay / 1000000;
                long waitNanos = pollDelay - (1000000 * waitMillis);
                // wait() requires the queue's monitor and releases it while sleeping, so a thread
                // that locks the queue and calls notify can end the wait early.
                synchronized (delayedQueue) {
                    try {
                        // An interrupt is swallowed, which clears the thread's interrupt flag, and
                        // the loop simply polls again.
                        delayedQueue.wait(waitMillis, (int) waitNanos);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    // moved out of TaskRunnable.run()
    public final void run() {
        switch (id) {
            case 0:
                ((h) obj).invalidateOptionsMenu();
                return;
            case 1:
                i_2.a((i_2) obj);
                return;
            case 2:
                TaskRunner taskRunner = (TaskRunner) obj;
                // getClass() is only a null check before the runner is wrapped as a kind 4
                // TaskWrapper and put on its own queue.
                taskRunner.getClass();
                TaskWrapper taskWrapper = new TaskWrapper(4, taskRunner);
                ((TaskQueue) taskRunner.queue).enqueue(taskWrapper);
                return;
            case 3:
                AuthTokenResult authTokenResult = (AuthTokenResult) obj;
                Object lock = AuthTokenResult.lock;
                authTokenResult.refresh(false);
                return;
            case 4:
                com.android.billingclient.api.e prefsQueue = (com.android.billingclient.api.e) obj;
                // Holding the deque's monitor keeps the snapshot consistent with writers that lock
                // the same deque. commit() writes synchronously on this thread.
                synchronized ((ArrayDeque) prefsQueue.f) {
                    SharedPreferences.Editor edit = ((SharedPreferences) prefsQueue.e).edit();
                    final String str = (String) prefsQueue.b;
                    final StringBuilder sb = new StringBuilder();
                    // Each item is followed by the separator, so the stored string ends with one;
                    // e.g. ["a","b"] with "," gives "a,b,". An empty deque stores an empty string.
                    for (String item : (ArrayDeque<String>) prefsQueue.f) {
                        sb.append(item);
                        sb.append((String) prefsQueue.c);
                    }
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 5:
                IntentTask intentTask = (IntentTask) obj;
                final String action = intentTask.intent.getAction();
                // If the intent has no action, the message shows "null" in its place.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action + " Releasing WakeLock.");
                // trySetResult does not throw if the task already finished, so a late timeout here
                // is harmless.
                intentTask.taskSource.trySetResult(null);
                return;
            case 12:
                ViewCollector viewCollector = (ViewCollector) obj;
                int collectorFlags = ViewCollector.FLAGS;
                // The check throws with the name this$0 when the collector is null.
                Intrinsics.checkNotNullParameter(viewCollector, "this$0");
                // Every child is passed to the release visitor before removal, so none is dropped
                // unvisited.
                Iterator iterator = com.google.android.play.core.appupdate.b_2.i(viewCollector).iterator();
                while (iterator.hasNext()) {
                    RewardIdentifier.visitView(viewCollector.getReleaseViewVisitor$div_release(), (View) iterator.next());
                }
                viewCollector.removeAllViews();
                return;
            case 13:
                Edge edge = (Edge) obj;
                Intrinsics.checkNotNullParameter(edge, "this$0");
                VisibilityTracker visibilityTracker = edge.tracker;
                Intrinsics.checkNotNullParameter(edge.visibleViews, "visibleViews");
                // getClass() on the delegate is a bare null check.
                visibilityTracker.delegate.getClass();
                // Clearing the flag lets the next visibility change schedule another update.
                edge.updateScheduled = false;
                return;
            case 14:
                DelayedAnimator delayedAnimator = (DelayedAnimator) obj;
                Intrinsics.checkNotNullParameter(delayedAnimator, "this$0");
                // animate gets the stored view and true only while pending is set; with pending
                // already false, this run does nothing.
                if (delayedAnimator.pending) delayedAnimator.animate(delayedAnimator.view, true);
                // Cleared after animating so a queued run animates at most once.
                delayedAnimator.pending = false;
                return;
            case 15:
                ((LayoutHolder) obj).requestLayout();
                return;
            case 16:
                InterstitialAd.b((InterstitialAd) obj);
                return;
            case 17:
                RewardedAd.a((RewardedAd) obj);
                return;
            default:
                // Every id without its own case, 6 to 11 included, ends in a(), which keeps this
                // thread busy until the queue reports -1.
                a();
                return;
        }
    }
}
