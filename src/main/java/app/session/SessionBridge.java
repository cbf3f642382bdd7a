/*
 * Fronts a SessionGateway held in an AtomicReference that may be empty. Until a gateway is set,
 * isEnabled and hasSession answer false and getSession returns the shared no-op session.
 * openSession does not use the delegate; it registers an AttemptUpdater carrying its arguments
 * with the analytics connector. The constructor registers a SessionCallback on the same connector,
 * which must be an AnalyticsRegistrar or the cast fails.
 */
package app.session;

import android.util.Log;

import com.google.android.gms.internal.measurement.t5_2;

import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsConnector;

import callbacks.SessionCallback;

import registrar.AnalyticsRegistrar;

import perf.log.NoOpSession;

import scheduling.AttemptUpdater;

import sessiondata.Gravity;

public final class SessionBridge implements SessionGateway {

    // Gateway that calls are forwarded to, once one has been set.
    public final AtomicReference<SessionGateway> delegate = new AtomicReference<>(null);

    public final AnalyticsConnector analyticsConnector;

    public SessionBridge(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;

        SessionCallback sessionCallback = new SessionCallback(8, this);

        ((AnalyticsRegistrar) analyticsConnector).register(sessionCallback);
    }

    @Override
    public final boolean isEnabled() {
        SessionGateway sessionGateway = delegate.get();
        return sessionGateway != null && sessionGateway.isEnabled();
    }

    @Override
    public final SessionFiles getSession(String sessionID) {
        SessionGateway sessionGateway = delegate.get();
        return sessionGateway == null ? NO_OP_SESSION : sessionGateway.getSession(sessionID);
    }

    @Override
    public final void openSession(String sessionID, String sessionUid, long timestamp, Gravity deferrableEvents) {
        String message = t5_2.m("Deferring native open session: ", sessionID);

        // Level 2 is Log.VERBOSE, so the message is always built but is written only when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        AttemptUpdater listener = new AttemptUpdater(sessionID, sessionUid, timestamp, deferrableEvents);
        ((AnalyticsRegistrar) analyticsConnector).register(listener);
    }

    @Override
    public final boolean hasSession(String sessionID) {
        SessionGateway sessionGateway = delegate.get();
        return sessionGateway != null && sessionGateway.hasSession(sessionID);
    }

    public static final NoOpSession NO_OP_SESSION = new NoOpSession(null);
}
