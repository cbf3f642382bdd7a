/*
 * Supplies two keys for one setting: a com.google.firebase.perf name from j() and an fpr_ key from
 * l(). k() is not overridden here.
 */
package app.perf;

public final class TraceEventCountBgFlag extends d.a_2 {
    public static TraceEventCountBgFlag instance;

    @Override
    public final String j() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public final String l() {
        return "fpr_rl_trace_event_count_bg";
    }
}
