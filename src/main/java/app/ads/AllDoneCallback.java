/*
 * Zero-argument callback run when ad initialization finishes; kind 0 also refreshes the chain's
 * enabled flag before notifying the wrapped callback.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AllDoneCallback extends Lambda implements Function0 {
    public final int kind;
    public final Function0 callback;

    public AllDoneCallback(Function0 callback, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    public final void run() {
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0: {
                AdManager[] steps = AdConsentChain.STEPS;
                // enabled is the AND of every step's flag: if one step reports true and another
                // false, the chain ends up false, and an empty STEPS would leave it true.
                boolean allEnabled = true;
                for (AdManager step : steps) {
                    if (!step.enabled) {
                        allEnabled = false;
                    }
                }
                AdConsentChain.INSTANCE.enabled = allEnabled;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                // Other kinds only forward the call and, unlike kind 0, do not check callback for
                // null.
                callback.invoke();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                run();
                return Unit.INSTANCE;
            }
            default: {
                run();
                return Unit.INSTANCE;
            }
        }
    }

}
