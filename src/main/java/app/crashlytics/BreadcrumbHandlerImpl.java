/*
 * Implements BreadcrumbHandler without keeping the handler: registerHandler only writes a debug
 * log line.
 */
package app.crashlytics;

import android.util.Log;

import u4.m_2;

public final class BreadcrumbHandlerImpl implements BreadcrumbHandler {
    @Override // app.crashlytics.BreadcrumbHandler
    public final void registerHandler(m_2 handler) {
        // Level 3 is Log.DEBUG, so the line appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
