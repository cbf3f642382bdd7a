/*
 * Holds a clock and a map of per-key entries, and derives retry delays from them. The constructor
 * rejects a null clock or a null map. Equality, hash and string form depend on both fields.
 */
package scheduling;

import java.util.Map;

public final class SchedulerConfig {
    public final z1.a_2 clock;
    public final Map values;

    public SchedulerConfig(z1.a_2 clock, Map values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        } else if (values != null) {
            this.clock = clock;
            this.values = values;
        } else {
            throw new NullPointerException("Null values");
        }
    }

    // Grows by powers of three per attempt; never below the remaining time, never above the value's maximum.
    public final long calculateDelay(o1.c_2 key, long time, int attempt) {
        long remaining = time - ((z1.b_2) this.clock).a();
        c_2 value = (c_2) this.values.get(key);
        long delta = value.a;
        // The key must have an entry in values. For example, with delta 1000 and attempt 1 the log
        // is of 0, which is negative infinity, so the factor falls back to 1 and the delay is
        // 1000. With attempt 2 the factor is log 10000 over log 2000, about 1.21, giving 1000
        // times 3 times 1.21, about 3635, before clamping.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log(((long) (attempt - 1)) * (delta <= 1 ? 2 : delta)));
        return Math.min(Math.max(remaining, (long) (((double) delta) * Math.pow(3.0d, (double) (attempt - 1)) * max)), value.b);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
        }
        return false;
    }

    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
