/*
 * Query form of RollingInvocationRule: a Range of limits per ChronoPeriodDuration key, stored as
 * given. Lookups by key match only when both amount and unit are equal.
 */
package io.toro.martini.throttling;

import io.toro.martini.monitor.Range;

import java.util.Map;

/**
 * Matches rolling rules whose limit per period falls in the given range.
 */
public class RollingInvocationRuleQuery extends InvocationRuleQuery {

  private final Map<ChronoPeriodDuration, Range<Long>> invocationLimits;

  public RollingInvocationRuleQuery(Map<ChronoPeriodDuration, Range<Long>> invocationLimits) {
    this.invocationLimits = invocationLimits;
  }

  public Map<ChronoPeriodDuration, Range<Long>> getInvocationLimits() {
    return invocationLimits;
  }

}
