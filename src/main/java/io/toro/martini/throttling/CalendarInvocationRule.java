/*
 * Holds a limit for each calendar unit. From the map's keys it also builds the matching set of
 * ChronoRateUnit values, which fails through ChronoRateUnit.of for a key with no rate unit.
 */
package io.toro.martini.throttling;

import java.time.temporal.ChronoUnit;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Limits invocations per calendar unit, e.g. 100 per month. A unit with no
 * {@link ChronoRateUnit} is refused.
 */
public class CalendarInvocationRule extends InvocationRule {

  private final Map<ChronoUnit, Long> invocationLimits;
  private final Set<ChronoRateUnit> units;

  /**
   * The map is stored as passed. The units set is derived only once, here, so keys added to the
   * map later never reach getUnits.
   */
  public CalendarInvocationRule(Map<ChronoUnit, Long> invocationLimits) {
    this.invocationLimits = invocationLimits;
    // An EnumSet iterates in declaration order, MINUTE through MONTH, whatever the key order of
    // the map. For example, keys {MONTHS, DAYS} give [DAY, MONTH].
    this.units = EnumSet.noneOf(ChronoRateUnit.class);
    for (ChronoUnit unit : invocationLimits.keySet()) {
      units.add(ChronoRateUnit.of(unit));
    }
  }

  public Map<ChronoUnit, Long> getInvocationLimits() {
    return invocationLimits;
  }

  public Set<ChronoRateUnit> getUnits() {
    return units;
  }

}
