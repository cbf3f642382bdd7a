/*
 * Supplies two keys for one setting: a com.google.firebase.perf name from j() and an fpr_ key from
 * l(). k() is not overridden here.
 */
package app.perf;

public final class TraceEventCountFgFlag extends d.a_2 {
    public static TraceEventCountFgFlag instance;

    @Override
    public final String j() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override
    public final String l() {
        return "fpr_rl_trace_event_count_fg";
    }
}
