/*
 * Jackson mix-in binding the invocationLimits key to a constructor taking a Range of Long per
 * ChronoUnit.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.monitor.Range;

import java.time.temporal.ChronoUnit;
import java.util.Map;

abstract class CalendarInvocationRuleQueryMixIn {
    CalendarInvocationRuleQueryMixIn(@JsonProperty("invocationLimits") Map<ChronoUnit, Range<Long>> invocationLimits) {}
}
