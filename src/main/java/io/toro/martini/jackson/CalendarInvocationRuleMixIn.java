/*
 * Jackson mix-in that hides the units field and binds the invocationLimits JSON key to a
 * constructor taking a limit per ChronoUnit.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.toro.martini.throttling.ChronoRateUnit;

import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;

abstract class CalendarInvocationRuleMixIn {
    @JsonIgnore
    private Set<ChronoRateUnit> units;

    CalendarInvocationRuleMixIn(@JsonProperty("invocationLimits") Map<ChronoUnit, Long> invocationLimits) {}
}
