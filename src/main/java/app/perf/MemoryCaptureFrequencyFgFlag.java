/*
 * Names one setting by three string keys: a com.google.firebase.perf name from j(), a sessions_
 * name from k() and an fpr_ name from l(). instance is a static slot for one shared object.
 */
package app.perf;

public final class MemoryCaptureFrequencyFgFlag extends d.a_2 {
    public static MemoryCaptureFrequencyFgFlag instance;

    @Override
    public final String j() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String k() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String l() {
        return "fpr_session_gauge_memory_capture_frequency_fg_ms";
    }
}
