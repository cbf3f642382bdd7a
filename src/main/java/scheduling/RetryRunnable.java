/*
 * Attempts one upload round for a context and attempt number. After running a p1.b_2 step over the
 * event store through the guard, it checks connectivity. When online it calls the uploader
 * directly; when offline it reschedules with the attempt raised by one inside a database
 * transaction. A y1.a_2 failure also reschedules, and the given runnable runs last on every path,
 * including thrown errors.
 */
package scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c0.p;

import java.util.Objects;

public final class RetryRunnable implements Runnable {
    public final Runnable onFailure;
    public final k_2 store;
    public final r1.i_2 context;
    public final int attempt;

    @Override
    public final void run() {
        Runnable runnable = this.onFailure;
        k_2 uploader = this.store;
        n_2 scheduler = uploader.d;
        y1.c_2 guard = uploader.f;
        try {
            x1.d_2 eventStore = uploader.c;
            Objects.requireNonNull(eventStore);
            ((x1.l_2) guard).g(new p1.b_2(1, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            boolean connected = false;
            // A missing network, or one that is not connected, counts as offline.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (connected) {
                uploader.a(this.context, this.attempt);
            } else {
                x1.l_2 sqlStore = (x1.l_2) guard;
                SQLiteDatabase database = sqlStore.a();
                sqlStore.f(new p1.b_2(6, database), new p(6));
                try {
                    ((d_2) scheduler).a(this.context, this.attempt + 1, false);
                    database.setTransactionSuccessful();
                } catch (Throwable th) {
                    // On any error the transaction ends without being marked successful, so its
                    // changes roll back, and then the error is rethrown.
                    database.endTransaction();
                    throw th;
                }
                database.endTransaction();
            }
        } catch (y1.a_2 ignored) {
            ((d_2) scheduler).a(this.context, this.attempt + 1, false);
        } finally {
            runnable.run();
        }
    }

    public RetryRunnable(k_2 store, r1.i_2 context, int attempt, Runnable runnable) {
        this.store = store;
        this.context = context;
        this.attempt = attempt;
        this.onFailure = runnable;
    }
}
