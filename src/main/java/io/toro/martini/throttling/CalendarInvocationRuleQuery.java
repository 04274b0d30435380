/*
 * Query form of CalendarInvocationRule: a Range of limits per ChronoUnit, stored as given. Unlike
 * the rule, no key is checked here, so any ChronoUnit is accepted.
 */
package io.toro.martini.throttling;

import io.toro.martini.monitor.Range;

import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * Matches calendar rules whose limit per unit falls in the given range.
 */
public class CalendarInvocationRuleQuery extends InvocationRuleQuery {

  private final Map<ChronoUnit, Range<Long>> invocationLimits;

  public CalendarInvocationRuleQuery(Map<ChronoUnit, Range<Long>> invocationLimits) {
    this.invocationLimits = invocationLimits;
  }

  public Map<ChronoUnit, Range<Long>> getInvocationLimits() {
    return invocationLimits;
  }

}
