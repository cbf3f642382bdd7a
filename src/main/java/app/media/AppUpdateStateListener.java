/*
 * Reacts to an install-state update from Play Core. Only a state whose a field equals 11 causes
 * any work. That work calls a() on the manager held in AppUpdateHolder, then passes this listener
 * to that manager's b.e() while holding the manager's lock.
 */
package app.media;

import com.google.android.play.core.install.zza;

import update.AppUpdateHolder;

import y9.l_2;

public final class AppUpdateStateListener implements x3.a_2 {

    @Override
    public final void a(Object obj) {
        final zza state = (zza) obj;
        l_2.k(state, "state");
        if (state.a == 11) {
            com.google.android.play.core.appupdate.e updateManager = AppUpdateHolder.appUpdateManager;
            l_2.h(updateManager);
            updateManager.a();
            // The static field is read again here rather than reusing updateManager, so the lock
            // and b.e() use whatever manager the holder has now.
            com.google.android.play.core.appupdate.e currentManager = AppUpdateHolder.appUpdateManager;
            l_2.h(currentManager);
            synchronized (currentManager) {
                currentManager.b.e(this);
            }
        }
    }
}
