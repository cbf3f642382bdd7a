/*
 * Static helpers shared by callers elsewhere. One logs an error and returns a RemoteException,
 * several hand newly built iv, e60, qo or fp objects to pd1.c, and one queues a w0_2 on a
 * dispatcher before reading a response. Others build strings, StringBuilders and HashMaps from
 * their arguments, record a timer reading and submit metrics, log a formatted message, and compute
 * a small integer formula. The last four throw ClassCastException and return normally only for
 * null input, except y, which throws on every call.
 */
package androidx.activity.result;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.pd1;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.vd1;
import com.google.android.gms.internal.ads.w80;
import com.google.android.gms.internal.ads.w91;
import com.google.android.gms.internal.ads.xd1;
import com.google.android.gms.internal.ads.xf0;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.firebase.perf.util.Timer;

import java.util.HashMap;

import perf.Metrics;
import perflog.MetricsRegistry;
import gms.api.internal.ApiHolder;
import logging.Alignment;

public abstract class b_2 {

    /**
     * The exception is returned, not thrown, so the caller must throw it; the cause is only logged
     * and is not attached to the RemoteException.
     */
    public static RemoteException b(final String str, final Throwable th) {
        Alignment.logError(str, th);
        return new RemoteException();
    }

    public static xd1 c(final vd1 source, final int i) {
        // The int goes unchanged into the iv constructor, and whatever pd1.c makes of that object
        // is returned.
        return pd1.c(new iv(source, i));
    }

    public static xd1 d(final xd1 listenableFuture,
            final w80 executor, final int i) {
        // Arguments reach e60 in the same order they are received.
        return pd1.c(new e60(listenableFuture, executor, i));
    }

    public static xd1 e(final xd1 listenableFuture, final w80 executor,
            final xd1 listenableFuture2, final int i) {
        // Both xd1 values and the w80 are passed to qo in parameter order, so swapping the two
        // futures changes the result.
        return pd1.c(new qo(listenableFuture, executor, listenableFuture2, i));
    }

    public static xd1 f(final xd1 listenableFuture,
            final xd1 listenableFuture2, final int i) {
        return pd1.c(new fp(listenableFuture, listenableFuture2, i));
    }

    public static String g(final g1_2 dispatcher, final f0_2 response, final int i,
            final long j) {
        // The w0_2 is handed to dispatcher.b before p0 is called, so the queued work is already
        // submitted by the time the response is read with argument j.
        dispatcher.b(new w0_2(dispatcher, response, i));
        return response.p0(j);
    }

    // String concatenation helpers

    public static String h(final String str, final int n) {
        // Example: h("count=", 5) gives "count=5".
        return new StringBuilder(str).append(n).toString();
    }

    public static String i(final String str, final int n, final String str2, final int n2) {
        // Example: i("w", 3, "h", 4) gives "w3h4".
        return new StringBuilder(str).append(n).append(str2).append(n2).toString();
    }

    public static String j(final String str, final String str2) {
        return str + str2;
    }

    public static String k(final String str, final String str2, final String str3) {
        return str + str2 + str3;
    }

    public static String l(final StringBuilder sb, final int n, final String str) {
        // Appends to the caller's builder, so sb keeps the new text after this returns and any
        // earlier content stays in front.
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder m(final String str, final int n, final String str2) {
        // Returns the builder rather than a String so the caller can keep appending.
        return new StringBuilder(str).append(n).append(str2);
    }

    public static StringBuilder n(final String str, final int n, final String str2,
            final int n2, final String str3) {
        return new StringBuilder(str).append(n).append(str2).append(n2).append(str3);
    }

    public static StringBuilder o(final String str, final String str2) {
        // Starts from an empty builder, so a null str is appended as "null", whereas p passes str
        // to the StringBuilder constructor, which throws on null.
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder p(final String str, final String str2, final String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static StringBuilder q(final String str, final String str2, final String str3, final String str4,
            final String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    // Map literal helpers

    public static HashMap r(final String str, final String str2) {
        // A raw HashMap holding exactly one entry, str to str2.
        final HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    public static void s(final int n, final HashMap hashMap, final String str, final int n2, final String s, final int n3,
            final String str2, final int n4, final String str3) {
        // Values come first in the parameter list and keys are interleaved after them. Each int is
        // boxed to an Integer, and a repeated key keeps only the last value put.
        hashMap.put(str, n);
        hashMap.put(s, n2);
        hashMap.put(str2, n3);
        hashMap.put(str3, n4);
    }

    public static void u(final Timer timer, final Metrics metrics,
            final Metrics metrics2) {
        // The timer reading is stored on metrics, but it is metrics2 that gets submitted.
        metrics.setElapsed(timer.c());
        MetricsRegistry.submit(metrics2);
    }

    public static void w(final String str, final int n, final String str2) {
        // str2 is the first argument to xf0.d, and the message is built from str followed by n.
        xf0.d(str2, new StringBuilder(str).append(n).toString());
    }

    public static int a(final int n, final int n2, final int n3, final int n4) {
        // Multiplies before the integer division truncates, e.g. a(3, 10, 4, 1) = 30 / 4 + 1 = 7 +
        // 1 = 8; n * n2 wraps on int overflow before the division.
        return n * n2 / n3 + n4;
    }

    public static void t(final w91 target) {
        // Returns only when target is null; any instance makes it throw.
        if (target != null) throw new ClassCastException();
    }

    public static void v(final Object o) {
        if (o != null) throw new ClassCastException();
    }

    public static void x(final ApiHolder holder) {
        if (holder != null) throw new ClassCastException();
    }

    public static void y(final Object o) {
        // Throws whatever the argument is, null included.
        throw new ClassCastException();
    }

}
