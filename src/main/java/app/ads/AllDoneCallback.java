package app.ads;

import lambdas.BaseParser;

/**
 * Kind 0 recomputes the chain's enabled flag as the AND of every step's flag, then calls the
 * callback if present. Other kinds require a non-null callback.
 */
public final class AllDoneCallback extends BaseParser implements ha.a_2 {
    public final int kind;
    public final ha.a_2 callback;

    public AllDoneCallback(ha.a_2 callback, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    public final void run() {
        ha.a_2 callback = this.callback;
        switch (this.kind) {
            case 0: {
                // This is recomputed on every call, so it reflects each step's flag at that
                // moment.
                AdManager[] steps = AdConsentChain.STEPS;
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
                return y9.u_2.a;
            }
            default: {
                run();
                return y9.u_2.a;
            }
        }
    }

}
