/*
 * Holds an interval, a start delay and their unit for a fixed-rate schedule. The public factories
 * convert both values to seconds, while create keeps the caller's unit. create clamps an interval
 * of zero or less to 1 and a negative delay to 0.
 */
package io.toro.martini.endpoint;

import autovalue.shaded.com.google$.common.annotations.$VisibleForTesting;
import com.google.auto.value.AutoValue;

import java.util.concurrent.TimeUnit;

/**
 * Describes a "simple repeating" schedule, where an {@code interval} interval governs this repeating schedule. It begins with
 * a {@code delay} period, and the units of these parameters are described by {@code timeUnit}.
 */
@AutoValue
public abstract class SimpleRepeating {

  private static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;
  static final String KEY_INTERVAL = "interval";
  static final String KEY_DELAY = "delay";
  static final String KEY_TIME_UNIT = "timeUnit";

  public abstract long interval();

  /**
   * Converts from the stored unit, truncating when the target unit is coarser.
   */
  public long interval(TimeUnit unit) {
    return unit.convert(interval(), timeUnit());
  }

  public abstract long delay();

  public long delay(TimeUnit unit) {
    return unit.convert(delay(), timeUnit());
  }

  public abstract TimeUnit timeUnit();

  public static SimpleRepeating withInterval(long interval) {
    return withInterval(interval, DEFAULT_TIME_UNIT);
  }

  public static SimpleRepeating withInterval(long interval, TimeUnit unit) {
    return withIntervalAndDelayInUnit(interval, 0L, unit);
  }

  public static SimpleRepeating withIntervalAndDelay(long interval, long delay) {
    return SimpleRepeating.create(interval, delay, DEFAULT_TIME_UNIT);
  }

  public static SimpleRepeating withIntervalAndDelayInUnit(long interval, long delay, TimeUnit unit) {
    // Conversion to seconds truncates before clamping: 500 MILLISECONDS becomes 0 and then 1
    // second, while 3 MINUTES becomes 180.
    return SimpleRepeating.create(DEFAULT_TIME_UNIT.convert(interval, unit), DEFAULT_TIME_UNIT.convert(delay, unit), DEFAULT_TIME_UNIT);
  }

  /**
   * Used by SchedulerEndpoint to restore a repeating in the unit it was stored with.
   */
  @$VisibleForTesting
  static SimpleRepeating create(long interval, long delay, TimeUnit unit) {

    if (interval <= 0) {
      interval = 1;
    }
    if (delay < 0) {
      delay = 0;
    }

    return new AutoValue_SimpleRepeating(interval, delay, unit);
  }
}
