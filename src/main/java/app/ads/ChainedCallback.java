/*
 * Result callback that turns STEPS into a fallback chain: success goes straight to the caller, and
 * failure hands the same request to the step after index with a fresh ChainedCallback.
 */
package app.ads;

import kotlin.Unit;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChainedCallback extends Lambda implements Function1 {
    public final Function1 callback;
    public final int index;
    public final AdType type;
    public final Activity activity;

    public ChainedCallback(int index, Activity activity, AdType type, Function1 callback) {
        super(1);
        this.callback = callback;
        this.index = index;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean; otherwise the cast or the unboxing throws.
        boolean success = (Boolean) p1;
        Function1 callback = this.callback;
        if (success) {
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } else {
            // Falls through to the next step of the chain, if any.
            int next = this.index + 1;
            AdManager[] steps = AdConsentChain.STEPS;
            // With two steps, a failure at index 0 shows step 1, and a failure at index 1 gives
            // next 2, which ends the chain and reports false.
            if (next < steps.length) {
                AdManager step = steps[next];
                Activity activity = this.activity;
                AdType type = this.type;
                step.show(type, activity, new ChainedCallback(next, activity, type, callback));
            } else if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

}
