package app.ads;

import android.app.Activity;

import functions.StringConverter;

import lambdas.BaseParser;

import analytics.Analytics;
import analytics.AnalyticsEvent;

/**
 * Both kinds behave the same. A true result logs a library transition before the callback runs.
 * The callback, when present, always receives the result, whether true or false.
 */
public final class TransitionCallback extends BaseParser implements StringConverter {
    public final int kind;
    public final Activity activity;
    public final StringConverter callback;

    public TransitionCallback(Activity activity, StringConverter callback, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    public final void notifyTransition(boolean z) {
        Analytics analytics = Analytics.INSTANCE;
        Activity activity = this.activity;
        StringConverter callback = this.callback;
        switch (this.kind) {
            case 0:
                if (z) {
                    analytics.track(activity, AnalyticsEvent.library_transition);
                }
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(z));
                }
                return;
            default:
                if (z) {
                    analytics.track(activity, AnalyticsEvent.library_transition);
                }
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(z));
                }
                return;
        }
    }

    /**
     * p1 must be a non-null Boolean, because unboxing null throws.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                notifyTransition((Boolean) p1);
                return y9.u_2.a;
            default:
                notifyTransition((Boolean) p1);
                return y9.u_2.a;
        }
    }

}
