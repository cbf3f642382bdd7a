/*
 * Process-wide logger that writes to the Android log under the FirebasePerformance tag, but only
 * while enabled is true; it is false by default. getInstance creates the single instance lazily
 * with double-checked locking on the volatile field. The constructor shares one LogWrapper across
 * instances in the same way. The formatting methods use Locale.ENGLISH so numbers render the same
 * on every device locale.
 */
package perf.log;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
  public boolean enabled = false;
  public final LogWrapper delegate;
  public static volatile PerfLogger instance = null;

  public static PerfLogger getInstance() {
    // The unlocked check skips synchronization once the instance exists. The locked check stops
    // two threads that both saw null from each creating an instance.
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public PerfLogger() {
    LogWrapper wrapper;
    // Locking on LogWrapper.class makes the check-and-create of the shared wrapper atomic.
    synchronized (LogWrapper.class) {
      if (LogWrapper.instance == null) {
        LogWrapper.instance = new LogWrapper(0);
      }
      wrapper = LogWrapper.instance;
    }
    delegate = wrapper;
  }

  public final void debug(String msg) {
    if (enabled) {
      delegate.getClass();
      Log.d("FirebasePerformance", msg);
    }
  }

  /**
   * Formatting happens only when enabled, so disabled calls skip the String.format cost.
   */
  public final void debugFormat(String format, Object... args) {
    if (enabled) {
      String text = String.format(Locale.ENGLISH, format, args);
      delegate.getClass();
      Log.d("FirebasePerformance", text);
    }
  }

  public final void warn(String msg) {
    if (enabled) {
      delegate.getClass();
      Log.w("FirebasePerformance", msg);
    }
  }

  public final void infoFormat(String format, Object... args) {
    if (enabled) {
      String text = String.format(Locale.ENGLISH, format, args);
      delegate.getClass();
      Log.i("FirebasePerformance", text);
    }
  }

  public final void errorFormat(String format, Object... args) {
    if (enabled) {
      String text = String.format(Locale.ENGLISH, format, args);
      delegate.getClass();
      Log.e("FirebasePerformance", text);
    }
  }

  public final void warnFormat(String format, Object... args) {
    if (enabled) {
      String text = String.format(Locale.ENGLISH, format, args);
      delegate.getClass();
      Log.w("FirebasePerformance", text);
    }
  }
}
