/*
 * Holds an immutable repeating schedule made of an interval, a delay and a TimeUnit, with equals
 * and hashCode based on all three values.
 */
package io.toro.martini.endpoint;

import java.util.concurrent.TimeUnit;

final class AutoValue_SimpleRepeating extends SimpleRepeating {

  private final long interval;

  private final long delay;

  private final TimeUnit timeUnit;

  AutoValue_SimpleRepeating(
      long interval,
      long delay,
      TimeUnit timeUnit) {
    this.interval = interval;
    this.delay = delay;
    // timeUnit is the only reference field and is rejected here when null, so equals and hashCode
    // can use it directly. interval and delay accept any long, including zero and negatives.
    if (timeUnit == null) {
      throw new NullPointerException("Null timeUnit");
    }
    this.timeUnit = timeUnit;
  }

  @Override
  public long interval() {
    return interval;
  }

  @Override
  public long delay() {
    return delay;
  }

  @Override
  public TimeUnit timeUnit() {
    return timeUnit;
  }

  @Override
  public String toString() {
    return "SimpleRepeating{"
        + "interval=" + interval + ", "
        + "delay=" + delay + ", "
        + "timeUnit=" + timeUnit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleRepeating) {
      SimpleRepeating that = (SimpleRepeating) o;
      return this.interval == that.interval()
          && this.delay == that.delay()
          && this.timeUnit.equals(that.timeUnit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long's high and low 32 bits together as Long.hashCode does. For example, an
    // interval of -1 yields 0xFFFFFFFF00000000 before the cast, so it contributes 0.
    h ^= (int) ((interval >>> 32) ^ interval);
    h *= 1000003;
    h ^= (int) ((delay >>> 32) ^ delay);
    h *= 1000003;
    h ^= timeUnit.hashCode();
    return h;
  }

}
