/*
 * Callback that retries showing an ad after a load attempt. On success it calls show on the owner,
 * which kind selects (0 for AdConsentManager, otherwise YandexAdManager). On failure it reports
 * false to the stored callback.
 */
package app.ads;

import kotlin.Unit;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ValueBinder extends Lambda implements Function1 {
    public final int kind;
    /**
     * Fields are typed Object and cast in onResult, so the owner's class must match kind or a
     * ClassCastException follows.
     */
    public final Object owner;
    public final Object type;
    public final Object activity;
    public final Object callback;

    public ValueBinder(Object owner, Object type, Object activity, Object callback, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.type = type;
        this.activity = activity;
        this.callback = callback;
    }

    public final void onResult(boolean success) {
        switch (this.kind) {
            case 0:
                // Calling show again rechecks isLoaded, so a freshly loaded ad is shown through
                // the normal path with the original callback.
                if (success) {
                    ((AdConsentManager) this.owner).show((AdType) this.type, (Activity) this.activity, (Function1) this.callback);
                } else {
                    Function1 it = (Function1) this.callback;
                    if (it != null) {
                        it.invoke(Boolean.FALSE);
                    }
                }
                return;
            default:
                if (success) {
                    ((YandexAdManager) this.owner).show((AdType) this.type, (Activity) this.activity, (Function1) this.callback);
                } else {
                    Function1 it = (Function1) this.callback;
                    if (it != null) {
                        it.invoke(Boolean.FALSE);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                onResult((Boolean) p1);
                return Unit.INSTANCE;
            }
            case 1: {
                onResult((Boolean) p1);
                return Unit.INSTANCE;
            }
        }
        // invoke handles only kinds 0 and 1; any other kind returns without calling onResult, so
        // the callback is never notified.
        return Unit.INSTANCE;
    }
}
