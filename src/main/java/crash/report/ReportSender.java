/*
 * Sends crash reports to a transport and tracks a 0 to 100 level from how long a bounded queue
 * stays full. The constructor sizes that queue from settings.uploadRate and uses it for a
 * one-thread executor. It also derives the level step interval from settings.backoffStepSeconds.
 * updateLevel moves the level by one per elapsed interval. sendReport wraps a report as a
 * highest-priority event and passes it to the transport with a callback.
 */
package crash.report;

import android.util.Log;

import callbacks.ScheduleCallback;

import events.ReportPriority;
import events.TransportEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import model.CrashReport;

import reportdata.IdentifiedReport;

import settings.ReportSettings;

import state.MenuHolder;

import tasks.CompletionSource;

import transport.ReportTransport;

public final class ReportSender {

  public final double capacity;
  public final long refillIntervalMillis;
  public final double refillRate;
  public final ReportTransport transport;
  public final ArrayBlockingQueue queue;
  public final ThreadPoolExecutor executor;
  public final MenuHolder callback;
  public final int queueSize;
  public int level;
  public long lastUpdate;

  public ReportSender(ReportTransport transport, ReportSettings settings, MenuHolder callback) {

    double d = settings.uploadRate;
    long l = settings.backoffStepSeconds;
    this.capacity = d;
    this.refillRate = settings.backoffBase;
    // Seconds become milliseconds, so 60 gives 60000. updateLevel divides by this value, so it
    // must be positive.
    this.refillIntervalMillis = l * 1000L;
    this.transport = transport;
    this.callback = callback;
    // The rate is truncated for the queue capacity, so 9.8 gives 9. A capacity below 1 makes
    // ArrayBlockingQueue throw IllegalArgumentException.
    int intCap = (int) this.capacity;
    this.queueSize = intCap;
    this.queue = new ArrayBlockingQueue(intCap);
    this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);

    this.level = 0;
    this.lastUpdate = 0L;
  }

  // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval (range 0..100).
  public final int updateLevel() {
    // The first call only starts the clock, so it sees zero elapsed intervals and leaves the level
    // unchanged.
    if (lastUpdate == 0L) {
      lastUpdate = System.currentTimeMillis();
    }

    long now = System.currentTimeMillis();
    // With a 60000 ms interval and 150000 ms elapsed, refills is 2, so a full queue moves level 40
    // to 42.
    int refills = (int)((now - this.lastUpdate) / this.refillIntervalMillis);
    int delta;

    if (queue.size() == queueSize) {
      delta = Math.min(100, this.level + refills);
    } else {
      delta = Math.max(0, this.level - refills);
    }

    // lastUpdate resets only when the level changes, so elapsed time keeps accumulating while the
    // level is pinned at 0 or 100.
    if (this.level != delta) {
      this.level = delta;
      this.lastUpdate = System.currentTimeMillis();
    }

    return this.level;
  }

  public final void sendReport(IdentifiedReport report, CompletionSource tcs) {
    String msg = "Sending report through Google DataTransport: " + report.reportId;

    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", msg, null);
    }

    ReportPriority priority = ReportPriority.HIGHEST;
    CrashReport event = report.report;
    TransportEvent event2 = new TransportEvent(event, priority);

    // The callback is given this sender, tcs and the report along with the constant 5.
    ScheduleCallback callback2 = new ScheduleCallback(this, tcs, report, 5);
    this.transport.send(event2, callback2);
  }
}
