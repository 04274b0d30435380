/*
 * Mix-in for the throttling rule metadata builder. On top of the common rule mix-in, it adds a
 * creator that takes a required name and an invocationRule. invocationRule is polymorphic: a
 * "type" property picks the class, with "calendar" selecting CalendarInvocationRule and "rolling"
 * selecting RollingInvocationRule.
 */
package io.toro.martini.jackson;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.toro.martini.throttling.CalendarInvocationRule;
import io.toro.martini.throttling.InvocationRule;
import io.toro.martini.throttling.RollingInvocationRule;

abstract class ThrottlingRuleMetadataBuilderMixIn extends CommonRuleMetadataBuilderMixIn {

	ThrottlingRuleMetadataBuilderMixIn(@JsonProperty(value = "name",
			required = true) String name,
			@JsonProperty("invocationRule") InvocationRule invocationRule) {
	}

	/**
	 * Example: {"type":"rolling","invocationLimits":[...]} is read as a RollingInvocationRule.
	 * This matches the type id that RollingInvocationRuleSerializer writes.
	 */
	@JsonProperty("invocationRule")
	@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
			property = "type")
	@JsonSubTypes({ @JsonSubTypes.Type(name = "calendar", value = CalendarInvocationRule.class),
			@JsonSubTypes.Type(name = "rolling", value = RollingInvocationRule.class) })
	private InvocationRule invocationRule;
}
