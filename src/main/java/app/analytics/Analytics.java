/*
 * Sends each AnalyticsEvent to Firebase Analytics under its constant name, with no parameters,
 * through one shared instance.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's events to Firebase Analytics.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public final void logEvent(Context context, AnalyticsEvent event) {
        FirebaseAnalytics.getInstance(context).logEvent(event.name(), null);
    }
}
