/*
 * Runs once the Mobile Ads SDK reports that initialization is complete. It logs each mediation
 * adapter's status, then asks the AdConsentManager to run showFallback for every AdType against
 * the stored activity with no listener, and then calls the optional completion callback. The
 * manager and activity must be non-null, because the Kotlin null checks at the top throw
 * otherwise.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdConsentManager manager = this.loader;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Activity hostActivity = this.activity;
        Intrinsics.checkNotNullParameter(hostActivity, "$activity");

        Log.d("AdMobAds", "AdMob was initialized.");

        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");

        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);

            if (status != null) {
                // Produces, for example, "Adapter name: X, Description: Ready, Latency: 120";
                // entries whose status is null are skipped.
                String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterClass, status.getDescription(), status.getLatency()}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");

                Log.d("AdMobAds", format);
            }
        }

        // Let every ad type start after initialization.
        for (AdType type : AdType.values()) {
            manager.showFallback(type, hostActivity, null);
        }

        // This runs only after every showFallback call has returned, and is skipped when no
        // callback was given.
        if (this.onComplete != null) {
            this.onComplete.invoke();
        }

    }

    /**
     * The TrackedActivity is stored as a plain Activity.
     */
    public AdInitListener(Function0 onComplete, AdConsentManager loader, app.media.TrackedActivity activity) {
        this.onComplete = onComplete;
        this.loader = loader;
        this.activity = activity;
    }

    public final Function0 onComplete;

    public final AdConsentManager loader;

    public final Activity activity;
}
