/*
 * Runs a fixed sequence of ad managers as one. Initialization goes to every step in STEPS, while
 * showing tries the steps in order and moves on only when a step reports failure. STEPS is static,
 * so INSTANCE and every callback share one array.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class AdConsentChain extends AdManager {
    public static final AdConsentChain INSTANCE = new AdConsentChain();
    public static final AdManager[] STEPS = {new AdConsentManager(), new YandexAdManager()};

    @Override
    public final void initialize(app.media.TrackedActivity context, AllDoneCallback callback) {
        // Kind 0 makes this shared callback recompute the chain's enabled flag from all steps
        // before notifying the caller; the same instance is handed to every step.
        AllDoneCallback allDone = new AllDoneCallback(callback, 0);
        AdManager[] steps = STEPS;
        for (AdManager adManager : steps) {
            adManager.initialize(context, allDone);
        }
    }

    @Override
    public final void show(AdType type, Activity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager[] steps = STEPS;
        if (steps.length > 0) {
            // Index 0 marks the first step; ChainedCallback advances from there on failure.
            steps[0].show(type, activity, new ChainedCallback(0, activity, type, callback));
        } else if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
