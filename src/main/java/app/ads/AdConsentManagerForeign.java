/*
 * Starts an SDK once per process through a shared instance. The first caller marks setup as
 * running and registers its listener, callers during setup only queue their listener, and callers
 * after completion are told at once. The first caller then takes a second lock, installs listeners
 * and any non-default request configuration, and runs initialization on one of two executors or on
 * its own thread.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.zp;
import kotlin.jvm.functions.Function1;
import i2.b1_2;
import i2.e2_2;
import i2.g2_2;
import i2.h2_2;
import java.util.ArrayList;
import k2.b0_2;

/**
 * The library members of the shrinker-merged AdConsentManager (the inlined body of the Google Mobile Ads SDK's MobileAds.initialize).
 * Out of the build (README): kept here unchanged so that AdConsentManager holds only the app's members.
 */
final class AdConsentManagerForeign {
    // moved out of AdConsentManager (first-commit lines 45-91)
        h2_2 instance = h2_2.e();
        // The check and the setting of the in-progress flag share one lock, so only the first
        // caller goes on to the initialization below.
        synchronized (instance.a) {
            // While a first call is under way, later callers only add their listener and return at
            // once.
            if (instance.b) {
                ((ArrayList) instance.e).add(listener);
                return;
            }
            // After completion, callers get onInitialized right away, on their own thread, with
            // the current status.
            if (instance.c) {
                listener.onInitialized(instance.d());
                return;
            }
            instance.b = true;
            ((ArrayList) instance.e).add(listener);
        }
        /**
         * The second lock is held through setup and the choice of thread, so two setup sequences
         * never interleave.
         */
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
                        // A rejected configuration is only logged, and setup continues.
                        b0_2.h("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // Setup errors are logged, and initialization below still starts.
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
