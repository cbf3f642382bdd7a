package app.ads;

import android.app.Activity;
import android.util.Log;

import initialization.AdapterStatus;
import initialization.InitializationStatus;

import functions.Action;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ui.HostActivity;

public final class AdInitListener {
    /**
     * Runs when ad initialization completes: logs each adapter, starts every ad type, then
     * notifies onComplete.
     */
    public final void onInitialized(InitializationStatus initializationStatus) {
        AdConsentManager manager = this.loader;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Activity hostActivity = this.activity;
        Intrinsics.checkNotNullParameter(hostActivity, "$activity");

        Log.d("AdMobAds", "AdMob was initialized.");

        Map<String, AdapterStatus> statusMap = initializationStatus.a();

        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");

        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);

            // Adapters with a null status are skipped.
            if (status != null) {
                // %d needs an integer, so a non-integer latency would make String.format throw.
                String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterClass, status.getDescription(), status.a()}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");

                Log.d("AdMobAds", format);
            }
        }

        // Let every ad type start after initialization.
        for (AdType type : AdType.values()) {
            manager.showFallback(type, hostActivity, null);
        }

        // onComplete is optional and runs only after every ad type has been started.
        if (this.onComplete != null) {
            this.onComplete.invoke();
        }

    }

    public AdInitListener(InitCompleteHandler onComplete, AdConsentManager loader, HostActivity activity) {
        this.onComplete = onComplete;
        this.loader = loader;
        this.activity = activity;
    }

    public final Action onComplete;

    public final AdConsentManager loader;

    public final Activity activity;
}
