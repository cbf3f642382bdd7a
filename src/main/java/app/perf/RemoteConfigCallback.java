/*
 * Adapts task callbacks to RemoteConfigManager. f() forwards a failure's exception to
 * RemoteConfigManager.b, and onSuccess() forwards the result to RemoteConfigManager.a.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements u3.e, u3.d_2 {
    public final RemoteConfigManager remoteConfigManager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public final void f(Exception exc) {
        RemoteConfigManager.b(remoteConfigManager, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to Boolean, so any other non-null type throws ClassCastException; a
        // null result passes the cast.
        RemoteConfigManager.a(remoteConfigManager, (Boolean) obj);
    }
}
