/*
 * Holds a single case 0, which reads the static field a of DataTransport's
 * AlarmManagerSchedulerBroadcastReceiver into a local and returns with no other effect.
 */
package scheduling;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.PointF;
import android.view.Window;
import app.ads.AdConsentChain;
import app.AppState;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.calnebex.beatloop.activities.SplashActivity;
import app.premium.ParticleBackground;

/**
 * The library members of the shrinker-merged ApplicationTask (DataTransport's AlarmManagerSchedulerBroadcastReceiver read: mode 0).
 * Out of the build (README): kept here unchanged so that ApplicationTask holds only the app's members.
 */
final class ApplicationTaskForeign {
    // moved out of ApplicationTask (first-commit lines 28-30)
            case 0:
                int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
}
