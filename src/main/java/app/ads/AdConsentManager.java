package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.RemoteException;

import app.media.AppContext;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.zp;

import functions.StringConverter;

import i2.b1_2;
import i2.e2_2;
import i2.g2_2;
import i2.h2_2;

import java.util.ArrayList;

import k2.b0_2;

/**
 * This is the first step of AdConsentChain. Rewarded and ExitMainActivity each get their own
 * manager, and each manager decides on its own whether it is loaded.
 */
public final class AdConsentManager extends AdManager {
    public final RewardedAdManager rewardedHandler;
    public final InterstitialAdManager exitHandler;

    public AdConsentManager() {
        y9.l_2.H(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "2AE26F7868B259B44E2298D5EBB5CD28"});
        this.rewardedHandler = new RewardedAdManager();
        this.exitHandler = new InterstitialAdManager();
    }

    @Override
    public final void initialize(AppContext context, AllDoneCallback callback) {
        // The listener is registered before initialization starts. A caller arriving while a start
        // is under way is queued. A caller arriving after completion is answered at once with the
        // status.
        AdInitListener listener = new AdInitListener(callback, this, context);
        h2_2 instance = h2_2.e();
        // The check and the setting of the in-progress flag share one lock, so only the first
        // caller goes on to the initialization below.
        synchronized (instance.a) {
            if (instance.b) {
                ((ArrayList) instance.e).add(listener);
                return;
            }
            if (instance.c) {
                listener.onInitialized(instance.d());
                return;
            }
            instance.b = true;
            ((ArrayList) instance.e).add(listener);
        }
        synchronized (instance.d) {
            try {
                instance.h(context);
                ((b1_2) instance.f).S2(new g2_2(instance));
                ((b1_2) instance.f).p1(new vj());
                Object requestConfiguration = instance.h;
                // The configuration is sent only when at least one of the two values differs from
                // -1.
                if (((c2.o_2) requestConfiguration).a != -1 || ((c2.o_2) requestConfiguration).b != -1) {
                    c2.o_2 configuration = (c2.o_2) requestConfiguration;
                    try {
                        ((b1_2) instance.f).z2(new zzff(configuration));
                    } catch (RemoteException e) {
                        b0_2.h("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                b0_2.k("MobileAdsSettingManager initialization failed", e);
            }
            jd.b(context);
            // Depending on two flags, initialization runs on one of two executors. Otherwise it
            // runs on the calling thread, which then blocks until it finishes.
            if (((Boolean) ie.a.l()).booleanValue() && ((Boolean) i2.r_2.d.c.a(jd.F8)).booleanValue()) {
                b0_2.e("Initializing on bg thread");
                zp.a.execute(new e2_2(instance, context, 0));
            } else if (((Boolean) ie.b.l()).booleanValue() && ((Boolean) i2.r_2.d.c.a(jd.F8)).booleanValue()) {
                zp.b.execute(new e2_2(instance, context, 1));
            } else {
                b0_2.e("Initializing on calling thread");
                instance.g(context);
            }
        }
    }

    @Override
    public final void show(AdType type, Activity activity, StringConverter callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialAdManager exitHandler = this.exitHandler;
        RewardedAdManager rewardedHandler = this.rewardedHandler;
        AdProvider provider;
        switch (type) {
            case Rewarded:
                provider = rewardedHandler;
                break;
            case ExitMainActivity:
                provider = exitHandler;
                break;
            default:
                throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
        }
        if (provider.isLoaded()) {
            switch (type) {
                case Rewarded:
                    activity.runOnUiThread(new RewardedLoadTask(rewardedHandler, callback, activity));
                    break;
                case ExitMainActivity: {
                    TransitionCallback onTransition = new TransitionCallback(activity, callback, 0);
                    activity.runOnUiThread(new InterstitialLoadTask(exitHandler, onTransition, activity));
                    break;
                }
                default:
                    break;
            }
        } else {
            showFallback(type, activity, new ValueBinder(this, type, activity, callback, 0));
        }
    }

    /**
     * Unlike show, this does not check isLoaded. It hands the callback straight to the chosen
     * provider.
     */
    public final void showFallback(AdType type, Activity activity, StringConverter callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdProvider target;
        switch (type) {
            case Rewarded:
                target = this.rewardedHandler;
                break;
            case ExitMainActivity:
                target = this.exitHandler;
                break;
            default:
                throw new androidx.fragment.app.r_2((androidx.activity.result.b_2) null);
        }
        target.show(activity, callback);
    }
}
