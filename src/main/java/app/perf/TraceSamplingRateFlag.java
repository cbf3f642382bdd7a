/*
 * Supplies two keys for one sampling setting: a com.google.firebase.perf name from j() and an fpr_
 * key from l().
 */
package app.perf;

public final class TraceSamplingRateFlag extends d.a_2 {
    public static TraceSamplingRateFlag instance;

    @Override
    public final String j() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public final String l() {
        return "fpr_vc_trace_sampling_rate";
    }
}
