/*
 * Ties five calendar rate units to their ChronoUnit. The static lookup maps a ChronoUnit back to
 * its rate unit by scanning all values.
 */
package io.toro.martini.throttling;

import java.time.temporal.ChronoUnit;

/**
 * The calendar units a limit applies to.
 */
public enum ChronoRateUnit {

  MINUTE(ChronoUnit.MINUTES),
  HOUR(ChronoUnit.HOURS),
  DAY(ChronoUnit.DAYS),
  WEEK(ChronoUnit.WEEKS),
  MONTH(ChronoUnit.MONTHS);

  private final ChronoUnit unit;

  ChronoRateUnit(ChronoUnit unit) {
    this.unit = unit;
  }

  /**
   * Throws IllegalArgumentException for a unit that has no calendar rate, e.g. SECONDS.
   */
  public static ChronoRateUnit of(ChronoUnit unit) {
    // Linear scan over the five values by identity. For example, HOURS returns HOUR, while a null
    // unit matches nothing and reaches the throw.
    for (ChronoRateUnit rateUnit : values()) {
      if (rateUnit.unit == unit) {
        return rateUnit;
      }
    }
    throw new IllegalArgumentException("No calendar rate for unit '" + unit + "'");
  }

}
