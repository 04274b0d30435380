/*
 * Polymorphic mapping for invocation rule queries. The JSON "type" property picks the concrete
 * class: "calendar" yields CalendarInvocationRuleQuery and "rolling" yields
 * RollingInvocationRuleQuery, and the same name is written back on serialization.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.martini.throttling.CalendarInvocationRuleQuery;
import io.toro.martini.throttling.RollingInvocationRuleQuery;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = CalendarInvocationRuleQuery.class, name = "calendar"),
    @JsonSubTypes.Type(value = RollingInvocationRuleQuery.class, name = "rolling"),
})
abstract class InvocationRuleQueryMixIn {

  // Intentionally Blank
}
