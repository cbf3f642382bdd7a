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

import checks.NullChecks;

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
 * Runs one of several deferred actions, selected by {@code kind}, on the given target and argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(). Kinds 0 and 2 to 25 are matched explicitly; any other value,
     * including 1, 7, negatives and anything above 25, runs the rewarded-ad load in the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // Every branch returns or throws except case 0, which falls out of the switch to the
        // Typeface call after it. Only kind 0 reaches that line.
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
            case 17: {
                BillingData billingData = (BillingData) this.target;
                Context context = (Context) this.argument;
                int state = BillingData.INITIAL_STATE;
                NullChecks.checkNotNullParameter(billingData, "this$0");
                NullChecks.checkNotNullParameter(context, "$context");
                Log.d("BillingData", "Is init posted");
                billingData.connectionState = new NetworkStateCallback(context, billingData);
                billingData.billingClient = new com.android.billingclient.api.c_2(true, context, billingData);
                billingData.startSetup();
                return;
            }
            case 16: {
                RewardedProvider rewardedProvider = (RewardedProvider)this.target;
                StringConverter stringConverter = (StringConverter)this.argument;
                NullChecks.checkNotNullParameter(rewardedProvider, "this$0");
                // If the ad is not loaded, the listener is told "false" straight away, so a caller
                // waiting on it is not left hanging. A null listener is skipped.
                if (rewardedProvider.isLoaded()) {
                    rewardedProvider.setListener(stringConverter);
                    RewardedAd rewardedAd = rewardedProvider.ad;
                    if (rewardedAd != null) {
                        rewardedAd.show();
                    }
                    return;
                }
                Log.d((String)"YandexAds_Rewarded", (String)"The rewarded ad wasn't ready yet.");
                if (stringConverter == null) return;
                stringConverter.invoke(false);
                return;
            }
            case 15: {
                InterstitialProvider interstitialProvider = (InterstitialProvider)this.target;
                StringConverter stringConverter = (StringConverter)this.argument;
                NullChecks.checkNotNullParameter(interstitialProvider, "this$0");
                // Interstitials are rate-limited to one per 60 s across all providers because
                // lastShownTime is static. For example, if lastShownTime is 100000 and now is
                // 150000, then 90000 is not greater than 100000. The ad is skipped and the
                // listener gets "true".
                if (System.currentTimeMillis() - 60000L > InterstitialProvider.lastShownTime) {
                    if (interstitialProvider.isLoaded()) {
                        interstitialProvider.setListener(stringConverter);
                        InterstitialAd interstitialAd = interstitialProvider.ad;
                        if (interstitialAd != null) {
                            interstitialAd.show();
                        }
                    } else {
                        Log.d((String)"YandexAds_Interstitial", (String)"The interstitial ad wasn't ready yet.");
                        if (stringConverter != null) {
                            stringConverter.invoke(false);
                        }
                    }
                } else if (stringConverter != null) {
                    stringConverter.invoke(true);
                }
                return;
            }
            case 14: {
                SaveAudioActivity activity = (SaveAudioActivity) this.target;
                Throwable error = (Exception) this.argument;
                int state = SaveAudioActivity.STATE;
                NullChecks.checkNotNullParameter(activity, "this$0");
                NullChecks.checkNotNullParameter(error, "$e");
                Toast.makeText(activity, error.getMessage(), 1).show();
                return;
            }
            case 13: {
                LoadingActivity loadingActivity = (LoadingActivity)this.target;
                String pack = (String)this.argument;
                int state = LoadingActivity.STATE;
                loadingActivity.getClass();
                NetMemory.openPackBase(BeatLoop.packStore.get(pack).storage.getFile(loadingActivity).getAbsolutePath());
                // The pack base is opened even when the activity is finishing. Only the hand-off
                // to MainActivity is skipped then.
                if (!loadingActivity.isFinishing()) {
                    loadingActivity.startActivity(new Intent((Context)loadingActivity, MainActivity.class).putExtra("pack", pack).putExtra("isTutorial", loadingActivity.isTutorial2).addFlags(0x10000000));
                    loadingActivity.finish();
                }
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
                NullChecks.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                // Rethrowing after logging makes the PENALTY_DEATH policy end the thread with the
                // violation as the cause.
                throw violation;
            }
            case 0: 
        }
        ((androidx.activity.result.g_2) this.target).c((Typeface) this.argument);
    }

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

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
