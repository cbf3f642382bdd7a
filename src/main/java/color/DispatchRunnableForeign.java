package color;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f1_2;
import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.data.NetMemory;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.t2_2;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.SliderAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import app.ads.InterstitialProvider;
import app.ads.RewardedProvider;
import billing.BillingData;
import callbacks.StringConverter;
import kotlin.jvm.internal.Intrinsics;
import components.DeferredProvider;
import components.PendingHolder;
import delivery.SendPriority;
import inject.Provider;
import inject.ProviderHandler;
import perf.log.PerfLogger;
import metrics.CounterEntry;
import metrics.CounterRecorder;
import app.saveaudio.NetworkStateCallback;
import app.perf.PrefsCache;
import profiling.AsyncHandlers;
import profiling.ContextTask;
import crash.report.ReportSender;
import strictmode.StrictModePolicy;
import strictmode.StrictModeSettings;
import strictmode.ViolationException;
import suppliers.ResultSupplier;
import tasks.CompletionSource;
import transport.DefaultTransport;
import transport.DeliveryRuntime;
import transport.SendContext;

/**
 * The library cases of the shrinker-merged DispatchRunnable (ad SDK, Firebase, DataTransport, StrictMode, fonts).
 * Out of the build (README): kept here unchanged so that DispatchRunnable holds only the app's members.
 */
final class DispatchRunnableForeign {
    // moved out of DispatchRunnable.run()
    void run() {
        switch (this.kind) {
            default: {
                RewardedAd.b((RewardedAd) this.target, (AdRequest) this.argument);
                return;
            }
            case 25: {
                com.yandex.mobile.ads.nativeads.t_2.b((com.yandex.mobile.ads.nativeads.t_2) this.target, (NativeAd) this.argument);
                return;
            }
            case 24: {
                com.yandex.mobile.ads.nativeads.t_2.c((com.yandex.mobile.ads.nativeads.t_2) this.target, (SliderAd) this.argument);
                return;
            }
            case 23: {
                com.yandex.mobile.ads.nativeads.t_2.e((com.yandex.mobile.ads.nativeads.t_2) this.target, (List) this.argument);
                return;
            }
            case 22: {
                com.yandex.mobile.ads.nativeads.t_2.d((t2_2) this.target, (com.yandex.mobile.ads.nativeads.t_2) this.argument);
                return;
            }
            case 21: {
                InterstitialAd.a((InterstitialAd) this.target, (AdRequest) this.argument);
                return;
            }
            case 20: {
                com.yandex.mobile.ads.banner.g_2.a((com.yandex.mobile.ads.banner.g_2) this.target, (AdRequest) this.argument);
                return;
            }
            case 19: {
                com.yandex.mobile.ads.banner.d_2.c((com.yandex.mobile.ads.banner.d_2) this.target, (ImpressionData) this.argument);
                return;
            }
            case 18: {
                com.yandex.mobile.ads.banner.d_2.b((com.yandex.mobile.ads.banner.d_2) this.target, (AdRequestError) this.argument);
                return;
            }
            case 12: {
                CounterRecorder counterRecorder = (CounterRecorder)this.target;
                CounterEntry counterEntry = (CounterEntry)this.argument;
                PerfLogger logger = CounterRecorder.logger;
                counterRecorder.getClass();
                counterRecorder.record(counterEntry.metric, counterEntry.state);
                return;
            }
            case 11: {
                PrefsCache prefsCache = (PrefsCache) this.target;
                Context context = (Context) this.argument;
                // Preferences are opened once and kept. A null context leaves them unset so a
                // later call can retry.
                if (prefsCache.preferences == null && context != null) {
                    prefsCache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 10: {
                ResultSupplier resultSupplier = (ResultSupplier)this.target;
                CompletionSource completionSource = (CompletionSource)this.argument;
                resultSupplier.getClass();
                // Only Exception subclasses are routed into the completion source. An Error thrown
                // by compute() propagates out of run().
                try {
                    completionSource.setResult(resultSupplier.compute());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
            case 9: {
                f1_2 receiver = (f1_2)this.target;
                Intent intent = (Intent)this.argument;
                receiver.getClass();
                f1_2.a(intent);
                return;
            }
            case 8: {
                ReportSender reportSender = (ReportSender) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                reportSender.getClass();
                SendPriority priority = SendPriority.HIGHEST;
                DefaultTransport transport = reportSender.transport;
                // The field is already typed DefaultTransport, so this check fails only when the
                // transport is null.
                if (!(transport instanceof DefaultTransport)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                SendContext sendContext = transport.context.withPriority(priority);
                DeliveryRuntime.getInstance().uploader.upload(sendContext, 1);
                // The latch is released only after upload() returns, so a thread awaiting it
                // resumes after the upload call has run.
                latch.countDown();
                return;
            }
            case 6: {
                deliverResult();
                return;
            }
            case 5: {
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                Provider provider = (Provider) this.argument;
                // A second provide() throws once the delegate has left the EMPTY_PROVIDER
                // sentinel.
                if (deferredProvider.delegate != DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The pending handler is taken and the delegate set under one lock. This stops
                // another thread from seeing the new delegate while the handler is still queued.
                synchronized (deferredProvider) {
                    handler = deferredProvider.pendingHandler;
                    deferredProvider.pendingHandler = null;
                    deferredProvider.delegate = provider;
                }
                // The handler runs outside the lock, so its callbacks cannot deadlock against this
                // provider.
                handler.handle(provider);
                return;
            }
            case 4: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                int schedulerState = JobInfoSchedulerService.b;
                // Passing false tells the scheduler the job is done and must not be rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 3: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                initializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the jitter is 0 to 999 ms and the task runs
                // 5000 to 5999 ms after this call.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 0), delay + 5000);
                return;
            }
            case 2: {
                String fragmentName = (String) this.target;
                ViolationException violation = (ViolationException) this.argument;
                StrictModePolicy policy = StrictModeSettings.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                // Rethrowing after logging makes the PENALTY_DEATH policy end the thread with the
                // violation as the cause.
                throw violation;
            }
            case 0: 
        }
        ((androidx.activity.result.g_2) this.target).c((Typeface) this.argument);

    /**
     * While values is null, providers are queued in pendingProviders. Once values exists, each
     * provider is resolved immediately. get() is called inside the lock, so it runs serialized
     * with other deliveries to the same holder.
     */
    private final void deliverResult() {
        PendingHolder holder = (PendingHolder) this.target;
        Provider provider = (Provider) this.argument;
        synchronized (holder) {
            if (holder.values == null) {
                holder.pendingProviders.add(provider);
            } else {
                holder.values.add(provider.get());
            }
        }
    }
        }
    }
}
