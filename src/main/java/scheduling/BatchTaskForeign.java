/*
 * Runs callbacks whose behaviour is chosen by the kinds field, with two payload fields, first and
 * second, cast to different types in each branch. execute deletes stored events by id for kind 0,
 * or records a count per map key for any other kind. p checks a result code and may chain a
 * follow-up task (kind 4), or removes a key from a tracker under its lock (kind 5). For other
 * kinds p writes a status and time to preferences or calls one of two storage methods. r hands an
 * intent to the object in second. If the payload types do not match kinds, the casts throw
 * ClassCastException.
 */
package scheduling;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import app.ads.RewardedAdManager;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import c0.p;
import com.google.android.gms.internal.ads.j7_2;
import i9.b0_2;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import s5.q_2;
import u3.Task;

/**
 * The library members of the shrinker-merged BatchTask (DataTransport, Firebase Messaging, Remote Config and components callbacks: execute, a, p, r).
 * Out of the build (README): kept here unchanged so that BatchTask holds only the app's members.
 */
final class BatchTaskForeign {
    // moved out of BatchTask (first-commit lines 36-140)
    private final void handleFetchResult(Task task) {
        // This path needs second to be a j6.e and first a Date; other types throw
        // ClassCastException.
        j6.e fetcher = (j6.e) this.second;
        Date date = (Date) this.first;
        int[] codes = j6.e.j;
        fetcher.getClass();
        // On success, status -1 and the given date are stored under the storage lock so the two
        // values are written together.
        if (task.k()) {
            j6.g_2 fetchStorage = fetcher.g;
            synchronized (fetchStorage.b) {
                // Status is -1 and time is date.getTime(), so a Date at 1500 ms stores 1500. apply
                // updates memory at once and writes to disk in the background, so the lock is held
                // only briefly.
                fetchStorage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return;
        }
        Exception exception = task.g();
        // A failed task without an exception changes nothing.
        if (exception != null) {
            // An i6.e exception leads to fetcher.g.d(), and any other exception to fetcher.g.c().
            if (!(exception instanceof i6.e)) {
                fetcher.g.c();
            } else {
                fetcher.g.d();
            }
        }
    }

    @Override
    public final Object execute() {
        int mode = this.kinds;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                // For kind 0, second is the k_2 uploader and first an Iterable of event ids; the
                // delete goes to the store in uploader.c.
                k_2 uploader = (k_2) second;
                Iterable iterable = (Iterable) first;
                x1.l_2 eventStore = (x1.l_2) uploader.c;
                eventStore.getClass();
                // An empty id set skips the DELETE, so no statement with an empty IN list runs.
                if (iterable.iterator().hasNext()) {
                    eventStore.a().compileStatement("DELETE FROM events WHERE _id in " + x1.l_2.h(iterable)).execute();
                }
                return null;
            }
            default: {
                k_2 uploader = (k_2) second;
                Map map = (Map) first;
                uploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Every value must be an Integer; a bad one throws after earlier entries were
                    // already recorded.
                    long count = ((Integer) entry.getValue()).intValue();
                    // Every entry is recorded with the same INVALID_PAYLOD reason; for a map {"k":
                    // 3} the store in uploader.i receives j_2(3, "k", INVALID_PAYLOD).
                    u1.c_2 reason = u1.c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    x1.l_2 metricsStore = (x1.l_2) uploader.i;
                    metricsStore.getClass();
                    metricsStore.d(new j_2(count, key, reason));
                }
                return null;
            }
        }
    }

    /**
     * Forwards the provider to second before first.
     */
    @Override
    public final void a(n5.c_2 provider) {
        ((n5.a_2) this.second).a(provider);
        ((n5.a_2) this.first).a(provider);
    }

    /**
     * Every kind returns the task it received, except kind 4 when it starts a follow-up task.
     */
    @Override
    public final Object p(Task task) {
        switch (this.kinds) {
            case 4:
                // For kind 4, second is the Context and first the Intent that is handed on if the
                // follow-up starts.
                Context context = (Context) this.second;
                Intent intent = (Intent) this.first;
                Object marker = s5.j_2.c;
                // Only a result of 402 while t() holds starts the follow-up; a null result throws
                // here.
                if (com.google.android.play.core.appupdate.b_2.t() && ((Integer) task.h()).intValue() == 402) {
                    return s5.j_2.a(context, intent).e(new k.a_2(8), new p(28));
                }
                return task;
            case 5:
                q_2 tracker = (q_2) this.second;
                String key = (String) this.first;
                // Locking on tracker serialises this removal with any other code that synchronizes
                // on the same object.
                synchronized (tracker) {
                    tracker.b.remove(key);
                }
                return task;
            // Every other kind, including 0 to 3, goes through handleFetchResult and hands back
            // the task unchanged.
            default:
                handleFetchResult(task);
                return task;
        }
    }

    @Override
    public final void r(Task task) {
        // r hands the Intent in first to the s5.h in second through its a method.
        int code = s5.h.g;
        ((s5.h) this.second).a((Intent) this.first);
    }

}
