/*
 * Wraps a show-result callback so that a shown ad is recorded as a library_transition analytics
 * event for the activity before the result is passed on.
 */
package app.ads;

import kotlin.Unit;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;

public final class TransitionCallback extends Lambda implements Function1 {
    public final int kind;
    public final Activity activity;
    public final Function1 callback;

    public TransitionCallback(Activity activity, Function1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Both kind branches behave the same: they log only when shown is true, then forward shown
     * unchanged, so a false result reaches the caller without any logging.
     */
    public final void notifyTransition(boolean shown) {
        Analytics analytics = Analytics.INSTANCE;
        Activity activity = this.activity;
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                if (shown) {
                    analytics.logEvent(activity, AnalyticsEvent.library_transition);
                }
                // A null callback is allowed; the event is still logged.
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(shown));
                }
                return;
            default:
                if (shown) {
                    analytics.logEvent(activity, AnalyticsEvent.library_transition);
                }
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(shown));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A null or non-Boolean argument throws during the cast or the unboxing.
                notifyTransition((Boolean) p1);
                return Unit.INSTANCE;
            default:
                notifyTransition((Boolean) p1);
                return Unit.INSTANCE;
        }
    }

}
