/*
 * Holds a limit for each rolling ChronoPeriodDuration, for example the key 15 MINUTES mapped to
 * 10. The map is stored as given, with no check on keys or values.
 */
package io.toro.martini.throttling;

import java.util.Map;

/**
 * Limits invocations per rolling period, e.g. 10 in any 15 minutes.
 */
public class RollingInvocationRule extends InvocationRule {

  private final Map<ChronoPeriodDuration, Long> invocationLimits;

  public RollingInvocationRule(Map<ChronoPeriodDuration, Long> invocationLimits) {
    this.invocationLimits = invocationLimits;
  }

  public Map<ChronoPeriodDuration, Long> getInvocationLimits() {
    return invocationLimits;
  }

}
