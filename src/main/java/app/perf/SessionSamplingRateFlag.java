/*
 * Names one sampling setting by three keys: a com.google.firebase.perf name from j(), a sessions_
 * name from k() and an fpr_ name from l().
 */
package app.perf;

public final class SessionSamplingRateFlag extends d.a_2 {
    public static SessionSamplingRateFlag instance;

    @Override
    public final String j() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String k() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String l() {
        return "fpr_vc_session_sampling_rate";
    }
}
